// Stand-in for VK SDK 1.x's API answer.
package com.vk.sdk.api;

public class VKResponse {
	public String responseString;
}
