// Stand-in for VK SDK 1.x's UI helper: follows the activity, takes the login answer.
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

public class VKUIHelper {
	static Activity sActivity;

	public static void onCreate(Activity activity) {
		sActivity = activity;
	}

	public static void onResume(Activity activity) {
		sActivity = activity;
	}

	public static void onDestroy(Activity activity) {
		sActivity = null;
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (requestCode != VKSdk.REQUEST_CODE || resultCode != Activity.RESULT_OK)
			return;
		VKSdk.sListener.onReceiveNewToken(VKSdk.sToken = new VKAccessToken(data.getStringExtra("access_token"),
				data.getStringExtra("user_id"), data.getStringExtra("secret")));
	}
}
