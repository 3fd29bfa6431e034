/*
 * Runs one whole session in order against the stubs, from sign-in through data, a post, invites
 * and the first-run dialog to logout, asserting nothing, so results show only in the log.
 */
package com.jalrara.vkapiplugin;

import android.support.v4.util.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The start: plays the Unity game's part.
@RunWith(RobolectricTestRunner.class)
public class VKExample {
	@Test
	public void play() {
		VKActivity activity = VKActivityTest.signIn();
		activity.GetUserData();
		activity.GetFriendsData();
		activity.WallPost("I play!", "photo1_1");
		activity.AppsSendRequest("2", "invite", "Join me");
		activity.AppsSendRequest("42", "invite", "Join me");
		Cache.showFirstRunDialog(activity);
		activity.VKLogout();
	}
}
