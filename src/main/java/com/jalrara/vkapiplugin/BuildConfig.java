package com.jalrara.vkapiplugin;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean("true");
}
