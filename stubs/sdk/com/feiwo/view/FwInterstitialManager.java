// Stand-in for the outside Feiwo ad SDK's interstitial manager: it keeps the app id it was given and
// shows nothing, only counting how often an interstitial was asked for.
package com.feiwo.view;

import android.content.Context;

public class FwInterstitialManager {
	static String sAppId = null;
	public static int sShowCount = 0;

	public static void init(Context context, String appId) {
		sAppId = appId;
	}

	public static void showInterstitial() {
		sShowCount++;
	}
}
