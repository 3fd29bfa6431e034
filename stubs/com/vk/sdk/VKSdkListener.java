// Stand-in for VK SDK 1.x's session listener.
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKSdkListener {
	void onCaptchaError(VKError error);
	void onTokenExpired(VKAccessToken token);
	void onAccessDenied(VKError error);
	void onAcceptUserToken(VKAccessToken token);
	void onReceiveNewToken(VKAccessToken token);
	void onRenewAccessToken(VKAccessToken token);
}
