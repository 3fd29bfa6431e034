// Stand-in for VK SDK 1.x's API error.
package com.vk.sdk.api;

public class VKError {
	public final String errorMessage;

	VKError(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
