/*
 * Drives VKActivity under Robolectric as the Unity game would, reading results from the log: the
 * UnityPlayer stub logs game messages under Unity, and VKActivity logs API answers under its own
 * tag. The VK stubs keep the session static, so steps in a test build on each other.
 */
package com.jalrara.vkapiplugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.Cache;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VKActivityTest {
	static VKActivity start() {
		VKActivity activity = Robolectric.buildActivity(VKActivity.class).setup().get();
		activity.Initialization();
		return activity;
	}

	static VKActivity signIn() {
		VKActivity activity = start();
		activity.VKLogin();
		// Null if VKLogin started nothing, which fails the next line with a NullPointerException.
		Intent login = shadowOf(activity).getNextStartedActivity();
		assertFalse(login.getStringExtra("scope").contains("nohttps"));
		// Robolectric pairs the intent with its request code, so the VKUIHelper stub builds the
		// token from these extras.
		shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent()
				.putExtra("access_token", "t0k").putExtra("user_id", "1").putExtra("secret", "s3c"));
		return activity;
	}

	static String log(String tag) {
		// Entries join via List.toString, with each message inside msg='...', hence substring
		// checks that end in that quote.
		return ShadowLog.getLogsForTag(tag).toString();
	}

	@Test
	public void loginTellsUnity() {
		assertTrue(signIn().IsLoggedIn());
		assertTrue(log("Unity").contains("VK.TokenChanged(t0k,1,s3c)"));
	}

	@Test
	public void savedSessionWakesUntilLogout() {
		signIn();
		ShadowLog.reset();
		VKActivity activity = start();
		assertTrue(log("Unity").contains("VK.TokenChanged(t0k,1,s3c)"));
		activity.VKLogout();
		assertFalse(activity.IsLoggedIn());
		start();
		assertFalse(activity.IsLoggedIn());
		// That one message is the second start's wake-up report, so logout and the third start
		// send none.
		assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
	}

	@Test
	public void userAndFriendsReachUnity() {
		VKActivity activity = signIn();
		activity.GetUserData();
		activity.GetFriendsData();
		String unity = log("Unity");
		// Relies on JSONObject keeping insertion order, which the VKRequest stub fills as id,
		// names, then requested fields.
		assertTrue(unity.contains("VK.GetSocialUser({\"response\":[{\"id\":1,\"first_name\":\"Ivan\",\"last_name\":\"Petrov\",\"photo_50\""));
		assertTrue(unity.contains("1_100.jpg\"}]})'"));
		assertTrue(unity.contains("VK.GetSocialFriends({\"response\":{\"count\":2,"));
		// JSONObject writes slashes as \/.
		assertTrue(unity.contains("\"photo_200\":\"https:\\/\\/vk.example\\/3_200.jpg\"}]}})'"));
	}

	@Test
	public void postsAndRequestsNeedSignIn() {
		VKActivity activity = start();
		activity.WallPost("Hi", "photo1_1");
		activity.AppsSendRequest("2", "invite", "Come");
		assertFalse(log("VKActivity").contains("----"));
		signIn();
		activity.WallPost("Hi", "photo1_1");
		activity.AppsSendRequest("2", "invite", "Come");
		activity.AppsSendRequest("9", "invite", "Come");
		String log = log("VKActivity");
		// post_id comes from a static counter, so only the prefix is checked.
		assertTrue(log.contains("WallPost  ----   {\"response\":{\"post_id\":"));
		assertTrue(log.contains("AppsSendRequest  ----   {\"response\":"));
		assertTrue(log.contains("AppsSendRequest  ----   One of the parameters specified was missing or invalid"));
	}

	@Test
	public void firstRunDialogShowsAssetImage() {
		Cache.showFirstRunDialog(start());
		RelativeLayout layout = (RelativeLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertNotNull(((ImageView) layout.getChildAt(0)).getDrawable());
	}
}
