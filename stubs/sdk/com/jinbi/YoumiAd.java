// Stand-in for the outside Youmi points-wall SDK wrapper: it keeps the activity and handler it was
// given, forgets them on OnDestroy, and otherwise does nothing.
package com.jinbi;

import android.app.Activity;
import android.os.Handler;

public class YoumiAd {
	static YoumiAd _instance = null;
	Activity mActivity = null;
	Handler mHandler = null;

	public static YoumiAd instance() {
		if (_instance == null) _instance = new YoumiAd();
		return _instance;
	}

	public void InitAd(Activity activity, Handler handler) {
		mActivity = activity;
		mHandler = handler;
	}

	public void NotifyPoint() {
	}

	public void savePoint() {
	}

	public void OnDestroy(Activity activity) {
		mActivity = null;
	}

	public void CleanAd() {
		mHandler = null;
	}
}
