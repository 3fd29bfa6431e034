// Stand-in for VK SDK 1.x's request parameters.
package com.vk.sdk.api;

import java.util.HashMap;

public class VKParameters extends HashMap<String, Object> {
	public static VKParameters from(Object... args) {
		VKParameters params = new VKParameters();
		for (int i = 0; i < args.length; i += 2)
			params.put(args[i].toString(), args[i + 1]);
		return params;
	}
}
