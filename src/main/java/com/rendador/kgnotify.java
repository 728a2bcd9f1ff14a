/*
 * Keeps one shared notifier whose handler re-runs _startPush on a repeating timer. startPush
 * queues message 1 after 6 seconds. Each time that message arrives, the handler queues the next
 * one and calls _startPush, but only if mActivity is set. OnDestroy cancels the pending message
 * and clears the handler and context. After that, startPush returns without scheduling anything.
 * The static fields hold ids and flags that other classes assign.
 */
package com.rendador;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class kgnotify {
	static kgnotify _instance = null;
	public static String sKgId = "YOUR_DEFAULT_KG_ID";
	public static String sKgId2 = "YOUR_DEFAULT_KG_ID";

	Context mActivity;
	final int pointtofree = 50;

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static kgnotify instance() {
		if (null == _instance) {
			_instance = new kgnotify();
		}
		return _instance;
	}
	public static boolean sisshow120 = true;
	public  static boolean sisSingle = false;
	public void OnAdClick()
	{

	}

	public static String sStrMdId = "";
	public static String sStrMdMIMA = "";
	public static boolean sShowMDdelay = false;

	public boolean IsNeedDestroy() {
		return true;
	}

	public void setposition(int table, int step, int battery) {

	}

	public void InitPush(Context context) {


	}

	public static  int nposition = 0;
	public static String sId = "YOUR_KG_PUSH_ID";

	public void _startPush(Context context) {

	}

	public void showkuzai(Context context, String strId, boolean bisCreate) {

	}

	public void showmediatuichu(Activity context, String manager,
			boolean bisCreate) {

	}

	/**
	 * The pending message is removed before the handler is cleared. A message left in the queue
	 * would still reach handleMessage, which calls mHandler and would then throw on the null
	 * field.
	 */
	public void OnDestroy(Context context) {
		if (null != mHandler) {
			mHandler.removeMessages(1);
		}
		mHandler = null;
		mActivity = null;

	}

	public void showkuzai(Context context)
	{

	}
	
	public  static boolean sbIsTest = false;


	public boolean showmedia(Context context, String strMdId, boolean isMdCreate)
	{
		return false;
	}

	 boolean bismdinit = false;

	/**
	 * The first push is due 6000 ms (6 s) after this call. Once OnDestroy has nulled the handler,
	 * the call does nothing.
	 */
	public void startPush(Context context) {
		if (null == mHandler) {
			return;
		}
		mHandler.sendEmptyMessageDelayed(1, 6000L);
	}

	long mLastTime = 0;
	boolean mbNoNeedDestroy = false;

	public void pushkg(Context context, String strId,
			boolean isDialog_cancelOnBackPressed) {

	}

	public void forcepush(Context context) {

	}

	// Message 1 runs the push and schedules the next one.
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The next message is queued before the context check, so the cycle continues every
			// 2,000,000 ms (about 33 minutes) even on ticks where mActivity is null.
			if (msg.what == 1) {
				mHandler.sendEmptyMessageDelayed(1, 2000000L);
				if (mActivity != null) {
					_startPush(mActivity);

				}
			}

		}
	};

	public void initmd(Context context)
	{

	}

	public boolean checkmdvalid()
	{
		return false;
	}
	public boolean showmdmedia(Context context)
	{
		return false;
	}
}
