/*
 * Shows an interstitial ad through FwInterstitialManager, at most once per sdelaytime seconds.
 * init sets the key and creates the handler. showazad checks that the ad class exists and, when
 * isshowdelay is set, waits for myofferwall's delay gate. It returns false when MyCoder reports a
 * valid key, and otherwise posts the show onto the handler.
 */
package com.rendador;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.base.MyCoder;
import com.feiwo.view.FwBannerManager;
import com.feiwo.view.FwInterstitialManager;

public class myazcover {
	static myazcover _instance = null;
	public static boolean isshowdelay = false;
	public static boolean isalaitop = true;

	public static myazcover instance() {
		if (null == _instance) {
			_instance = new myazcover();
		}
		return _instance;
	}

	public static String strID = "YOUR_DEFAULT_APP_KEY";

	/**
	 * Keys of 5 characters or fewer are ignored and the current strID is kept. The ad managers and
	 * the handler are set up only when the ad class is present.
	 */
	public void init(Context context, String str) {
		if (str != null && str.length() > 5)
			strID = str;

		if (isvalid()) {
			mHandler = new Handler();
			FwInterstitialManager.init(context, strID);
			FwBannerManager.init(context, strID);
		}
	}

	public boolean isvalid() {
		try {
			Class<?> ads = Class
					.forName("com.feiwo.view.FwInterstitialManager");
			if (ads == null) {
				return false;
			}
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
			Log.v("", "newpush InitPush2 error");
			return false;
		}

		return true;
	}

	Handler mHandler = null;
	public static int sdelaytime = 10;
	long mlastshow = 0;

	public boolean showazad(final Context ctx) {
		if (!isvalid()) {
			return false;
		}
		if (isshowdelay) {
			if (!myofferwall.instance().isdelayok(ctx))
				return false;
		}

		if (MyCoder.instance().isKeyValid(ctx))
			return false;

		// The throttle counts whole seconds. With sdelaytime 10 and the last show at 1000, calls
		// up to 1009 return false and 1010 shows. mlastshow is updated even when mHandler is null.
		long time = (System.currentTimeMillis() / 1000);
		if (Math.abs(time - mlastshow) < sdelaytime) {
			return false;
		}
		mlastshow = time;

		if (mHandler != null)
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					FwInterstitialManager.showInterstitial();
				}
			});

		return true;
	}
}
