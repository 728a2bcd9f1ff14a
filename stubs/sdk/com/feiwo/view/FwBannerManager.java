// Stand-in for the outside Feiwo ad SDK's banner manager: it keeps the app id it was given and puts a
// plain view marked as an ad ("AD", content description "ad") into the parent it is handed.
package com.feiwo.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class FwBannerManager {
	static String sAppId = null;

	public static void init(Context context, String appId) {
		sAppId = appId;
	}

	public static void setParentView(ViewGroup parent) {
		TextView ad = new TextView(parent.getContext());
		ad.setText("AD");
		ad.setContentDescription("ad");
		parent.addView(ad);
	}
}
