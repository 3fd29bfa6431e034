// Stand-in for VK's API server: answers each request from the users in stubs/vk.json.
package com.vk.sdk.api;

import com.vk.sdk.VKSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

public class VKRequest {
	private static int sPosts, sRequests;
	private final String method;
	private final VKParameters params;

	public VKRequest(String method, VKParameters params) {
		this.method = method;
		this.params = params;
	}

	/**
	 * Answers synchronously, calling the listener before returning, whereas the SDK sends the
	 * request over the network and calls back later.
	 */
	public void executeWithListener(VKRequestListener listener) {
		try {
			JSONObject users = new JSONObject(new Scanner(getClass().getResourceAsStream("/vk.json")).useDelimiter("\\A").next());
			String me = VKSdk.isLoggedIn() ? VKSdk.getAccessToken().userId : "";
			if (!users.has(me)) {
				listener.onError(new VKError("User authorization failed"));
				return;
			}
			Object response;
			switch (method) {
			case "users.get":
				response = new JSONArray().put(user(users, me));
				break;
			case "friends.get":
				JSONArray items = new JSONArray(), friends = users.getJSONObject(me).getJSONArray("friends");
				for (int i = 0; i < friends.length(); i++)
					items.put(user(users, friends.getString(i)));
				response = new JSONObject().put("count", items.length()).put("items", items);
				break;
			case "wall.post":
				response = new JSONObject().put("post_id", ++sPosts);
				break;
			// Any other method is answered as apps.sendRequest, where the real API would run the
			// named method.
			default: // apps.sendRequest
				if (!users.has(String.valueOf(params.get("user_id")))) {
					listener.onError(new VKError("One of the parameters specified was missing or invalid: user_id"));
					return;
				}
				response = ++sRequests;
			}
			VKResponse answer = new VKResponse();
			answer.responseString = new JSONObject().put("response", response).toString();
			listener.onComplete(answer);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private JSONObject user(JSONObject users, String id) throws JSONException {
		JSONObject data = users.getJSONObject(id);
		JSONObject user = new JSONObject().put("id", Long.parseLong(id));
		for (String field : ("first_name,last_name," + params.get("fields")).split(","))
			user.putOpt(field, data.opt(field));
		return user;
	}

	public static abstract class VKRequestListener {
		public void onComplete(VKResponse response) {
		}

		public void onError(VKError error) {
		}
	}
}
