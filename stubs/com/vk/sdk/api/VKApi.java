// Stand-in for VK SDK 1.x's API sections.
package com.vk.sdk.api;

public class VKApi {
	private final String section;

	private VKApi(String section) {
		this.section = section;
	}

	public static VKApi users() {
		return new VKApi("users");
	}

	public static VKApi friends() {
		return new VKApi("friends");
	}

	public static VKApi wall() {
		return new VKApi("wall");
	}

	public VKRequest get(VKParameters params) {
		return new VKRequest(section + ".get", params);
	}

	public VKRequest post(VKParameters params) {
		return new VKRequest(section + ".post", params);
	}
}
