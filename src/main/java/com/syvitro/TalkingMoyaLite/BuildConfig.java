package com.syvitro.TalkingMoyaLite;

public final class BuildConfig {

	public BuildConfig() {
		
	}
	
	public final static boolean DEBUG = false;
}
