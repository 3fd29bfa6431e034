// Stand-in for VK SDK 1.x's access token, saved in the app's shared preferences.
package com.vk.sdk;

import android.content.Context;

public class VKAccessToken {
	public final String accessToken, userId, secret;

	VKAccessToken(String accessToken, String userId, String secret) {
		this.accessToken = accessToken;
		this.userId = userId;
		this.secret = secret;
	}

	public void saveTokenToSharedPreferences(Context context, String key) {
		// Saves only the token, user id and secret, space-joined; the SDK's token also saves its
		// expiry.
		context.getSharedPreferences("vk", Context.MODE_PRIVATE).edit()
				.putString(key, accessToken + " " + userId + " " + secret).apply();
	}

	public static VKAccessToken tokenFromSharedPreferences(Context context, String key) {
		String[] parts = context.getSharedPreferences("vk", Context.MODE_PRIVATE).getString(key, "").split(" ");
		return parts.length < 3 ? null : new VKAccessToken(parts[0], parts[1], parts[2]);
	}

	public static void removeTokenAtKey(Context context, String key) {
		context.getSharedPreferences("vk", Context.MODE_PRIVATE).edit().remove(key).apply();
	}
}
