/*
 * Bridges the VK SDK to a Unity game: Unity calls the public methods, and results return through
 * UnitySendMessage to the object named by EVENT_HANDLER. Initialization must run first because it
 * sets up the SDK with any saved token. Login results arrive through onActivityResult into
 * sdkListener, which reports the token to Unity. The user and friends requests also send their raw
 * JSON to Unity, while wall posts and app requests only log.
 */
package com.jalrara.vkapiplugin;

import android.content.Intent;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;
import com.vk.sdk.VKSdkListener;
import com.vk.sdk.VKUIHelper;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;

public class VKActivity extends UnityPlayerActivity {
	/**
	 * Name of the Unity GameObject that receives every UnitySendMessage call.
	 */
	private static final String EVENT_HANDLER = "VK";
	private static final String VK_APP_ID = "YOUR_VK_APP_ID";

	private static boolean DEBUG = true;
	/**
	 * Shared-preferences key for the token; saving, loading and removal all use it, so it must
	 * stay the same.
	 */
	private static String sTokenKey = "qS8gVEcXOZPox7iAsu9L";
	static private String[] sMyScope = new String[] { "friends",
			"wall", "notify", "offline", "groups" };
	private static String _userId = "";

	/**
	 * Forwarding the lifecycle lets VKUIHelper track the current activity for SDK dialogs.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		VKUIHelper.onResume(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		VKUIHelper.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		VKUIHelper.onDestroy(this);
	}

	private static void Debug(String msg) {
		if (DEBUG)
			Log.v("VKActivity", msg);
	}

	/**
	 * Every callback that yields a usable token reports it to Unity. Captcha, expiry and denial
	 * are ignored, so Unity gets no message then.
	 */
	private final VKSdkListener sdkListener = new VKSdkListener() {
		@Override
		public void onCaptchaError(VKError captchaError) {
		}

		@Override
		public void onTokenExpired(VKAccessToken expiredToken) {
		}

		@Override
		public void onAccessDenied(VKError authorizationError) {
		}

		@Override
		public void onAcceptUserToken(VKAccessToken token) {
			SendEventLogin();
		}

		@Override
		public void onReceiveNewToken(VKAccessToken newToken) {
			// Only new tokens are saved; accepted or renewed ones are just reported.
			newToken.saveTokenToSharedPreferences(VKActivity.this, sTokenKey);
			SendEventLogin();
		}

		@Override
		public void onRenewAccessToken(VKAccessToken token) {
			SendEventLogin();
		}
   };

  public void Initialization() { 
    VKSdk.initialize(sdkListener, VK_APP_ID, VKAccessToken.tokenFromSharedPreferences(this, sTokenKey));
    VKUIHelper.onCreate(this); 
	
	// Проверяем, есть ли сохранённый ключ
    if (VKSdk.wakeUpSession()) {
      Debug("wakeUpSession");
	  // Авторизация прошла успешно
      SendEventLogin();
    }else {
	  Debug(" NOT wakeUpSession");
    }
  }

  public void VKLogin() {
    // The outcome comes back asynchronously through onActivityResult and sdkListener, not as a
    // return value.
    VKSdk.authorize(sMyScope, true, false);
  }

  public void VKLogout() {
    VKSdk.logout();
    // Deleting the stored token stops the next Initialization from restoring the old session.
    VKAccessToken.removeTokenAtKey(this, sTokenKey);
  }

  public Boolean IsLoggedIn() {
    return VKSdk.isLoggedIn();
  }
  
  /**
   * Sends "token,userId,secret" as one comma-joined string that Unity must split. A null secret
   * becomes the text "null", e.g. "abc,42,null". It needs a current access token, which the
   * callers provide.
   */
  private void SendEventLogin()
  {
    Debug("SendEventLogin  " + VKSdk.getAccessToken().userId);
	// Tell Unity about these values
    UnityPlayer.UnitySendMessage(EVENT_HANDLER, "TokenChanged", VKSdk.getAccessToken().accessToken + "," + VKSdk.getAccessToken().userId + "," + VKSdk.getAccessToken().secret);
  }


public void GetUserData() {
	  Debug("GetUserData");
      // Asks for the current user with three photo sizes. There is no onError here, so Unity hears
      // back only on success.
      VKRequest currentRequest = VKApi.users().get(VKParameters.from("fields", "photo_50,photo_100,photo_200"));
      currentRequest.executeWithListener(new VKRequest.VKRequestListener() {
          @Override
          public void onComplete(VKResponse response) {
		    Debug("GetUserData  ----   " + response.responseString);
			UnityPlayer.UnitySendMessage(EVENT_HANDLER, "GetSocialUser", response.responseString);            
      }
      });
  }


  public void GetFriendsData() {
	  Debug("GetFriendsData");
      // Same as GetUserData, but for the friend list, sent to GetSocialFriends.
      VKRequest currentRequest = VKApi.friends().get(VKParameters.from("fields", "photo_50,photo_100,photo_200"));
      currentRequest.executeWithListener(new VKRequest.VKRequestListener() {
          @Override
          public void onComplete(VKResponse response) {
		    Debug("GetSocialFriends  ----   " + response.responseString);
			UnityPlayer.UnitySendMessage(EVENT_HANDLER, "GetSocialFriends", response.responseString);
      }
      });
  }

  public void WallPost(String message, String link) {
      // When not logged in, nothing is posted and nothing is reported.
      if(VKSdk.isLoggedIn())
      {
	    Debug("WallPost");
        // Авторизация прошла успешно, выполняю запрос к API
        VKRequest currentRequest = VKApi.wall().post(
			VKParameters.from(
				"message", message, 
				"attachments", link));
        // The reply is only logged; Unity is not told the result.
        currentRequest.executeWithListener(new VKRequest.VKRequestListener() {
            @Override
            public void onComplete(VKResponse response) {
		      Debug("WallPost  ----   " + response.responseString);
            }
        });
      }
   }

  public void AppsSendRequest(String user_id, String type, String message) {
	  Debug(user_id);
	  Debug(type);
	  Debug(message);
      if(VKSdk.isLoggedIn())
      {
	    Debug("AppsSendRequest");
        // Авторизация прошла успешно, выполняю запрос к API
		VKRequest currentRequest = new VKRequest("apps.sendRequest", VKParameters.from(
			"user_id", user_id, 
            "type", type,
            "text", message));     	
        currentRequest.executeWithListener(new VKRequest.VKRequestListener() {
            @Override
            public void onComplete(VKResponse response) {
		      Debug("AppsSendRequest  ----   " + response.responseString);
            }
            @Override
            public void onError(VKError error) {
		      Debug("AppsSendRequest  ----   " + error);
		      Debug("AppsSendRequest  ----   " + error.errorMessage);
            }
        });
      }
   }
  }
