// Stand-in for VK SDK 1.x's session: VK's login screen is answered by whoever plays the host.
package com.vk.sdk;

import android.content.Intent;

public class VKSdk {
	static final int REQUEST_CODE = 100;
	static VKSdkListener sListener;
	static VKAccessToken sToken;

	public static void initialize(VKSdkListener listener, String appId, VKAccessToken token) {
		sListener = listener;
		sToken = token;
	}

	public static boolean wakeUpSession() {
		return sToken != null;
	}

	/**
	 * Ignores revoke and forceOAuth, both of which the SDK acts on.
	 */
	public static void authorize(String[] scope, boolean revoke, boolean forceOAuth) {
		VKUIHelper.sActivity.startActivityForResult(new Intent("com.vk.sdk.LOGIN").putExtra("scope", String.join(",", scope)),
				REQUEST_CODE);
	}

	public static boolean isLoggedIn() {
		return sToken != null;
	}

	public static VKAccessToken getAccessToken() {
		return sToken;
	}

	public static void logout() {
		sToken = null;
	}
}
