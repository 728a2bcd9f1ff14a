/*
 * Decides whether each push or ad feature is on. Each feature reads one character of a settings
 * string. The dy, md and kg checks also require that the hours since the first recorded launch
 * fall inside that feature's window. InitPushSetting loads the windows and the string once per
 * instance. getBeginTime stores the first-launch hour in the default SharedPreferences and reports
 * the hours since then. forcePush makes the three windowed checks return true without reading
 * anything. The preference helpers return the default, or do nothing, when the context is null.
 */
package com.rendador;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.base.MyCoder;

public class localtility
{
	/**
	 * Each position is one switch: 0 dy, 1 kg, 2 md, 3 isKuguoOn, 4 isPasuFast, 5 isNotDelay,
	 * where '1' means on. With this default, positions 0 to 2 are on and the rest are off.
	 */
	public static String sStrDefPushSetting = "111000000";
	static localtility _instance = null;
	public static String  DIANJOY = "";
	public static int DEBUG_MODE = 0;
			
	public static localtility instance()
	{
		if(_instance==null)
        {
            _instance = new localtility();
        }
        return _instance;
	}

	int mnMidiDelay = 0;//根据开始时间计算(小时)
	/**
	 * Each delay and end pair forms a window from delay up to, but not including, end.
	 * InitPushSetting overwrites these values, and there kgend defaults to 800 rather than the
	 * 1000 set here.
	 */
	int mnKgDelay = 100;
	int mndyDelay = 100;

	int mnMidiEnd = 10000;
	int mnKgEnd = 1000;
	int mndyEnd = 200;
	
	public void forcePush()
	{
		mbForcePush = true;
	}
	
	public static void Log(String tag,String info)
	{
		Log.v(tag,info);
	}
	
	/**
	 * With the default values, dy passes only while the hours since first launch are 100 to 199.
	 * For example, 150 passes and 200 fails. On the very first run getBeginTime returns 0, so this
	 * check fails.
	 */
	public boolean isPasuDy(Context ctx)
	{
		if(!mbForcePush)
		{
			InitPushSetting(ctx);
			if(mStrPushSetting.length()<1)
				return false;
			
			if(!(""+mStrPushSetting.charAt(0)).equals("1"))
				return false;
			
			if(getBeginTime(ctx)<mndyDelay||getBeginTime(ctx)>=mndyEnd)
				return false;
		}
		return true;
	}
	/**
	 * Ignores forcePush and elapsed time. It returns true only when character 4 is '1', and false
	 * for strings shorter than 5.
	 */
	public boolean isPasuFast(Context ctx)
	{
		InitPushSetting(ctx);
		if(mStrPushSetting.length()<5)
				return false;
		
		if(("" + mStrPushSetting.charAt(4)).equals("1"))
					return true;
		return false;
	}
	
	/**
	 * The default window runs from 0 to 9,999 hours, so md passes from the first launch onward as
	 * long as character 2 is '1'.
	 */
	public boolean isPasuMd(Context ctx)
	{
		if(!mbForcePush)
		{
			InitPushSetting(ctx);
		if(mStrPushSetting.length()<3)
			return false;
		if(!(""+mStrPushSetting.charAt(2)).equals("1"))
			return false;
		
		if(getBeginTime(ctx)<mnMidiDelay||getBeginTime(ctx)>=mnMidiEnd)
			return false;
		}
		return true;
	}
	
	/**
	 * After InitPushSetting, the kg window is 100 to 799 hours. For example, 799 passes and 800
	 * fails.
	 */
	public boolean isPasuKg(Context ctx)
	{
		if(!mbForcePush)
		{
			InitPushSetting(ctx);
		if(mStrPushSetting.length()<2)
					return false;
			
		if(!(""+mStrPushSetting.charAt(1)).equals("1"))
					return false;
			
		if(getBeginTime(ctx)<mnKgDelay||getBeginTime(ctx)>=mnKgEnd)
					return false;
		}
		return true;
	}
	
	public boolean isNotDelay(Context ctx)
	{
		InitPushSetting(ctx);
		if(mStrPushSetting.length()<6)
			return false;
		
		if(!(""+mStrPushSetting.charAt(5)).equals("1"))
			return false;
		
		return true;
	}
	public boolean isKuguoOn(Context ctx)
	{
		InitPushSetting(ctx);
		if(mStrPushSetting.length()<4)
			return false;
		
		if(!(""+mStrPushSetting.charAt(3)).equals("1"))
			return false;
		
		return true;
	}
	
	
	boolean bIsinit = false;
	boolean mbForcePush = false;
	public String mStrPushSetting = "";
	/**
	 * bIsinit is set only after a string of at least 3 characters is loaded. A shorter string is
	 * replaced by the default and the method returns before setting the flag, so the load runs
	 * again on the next call. The third log line calls getBeginTime, which records the start hour
	 * as a side effect on first use.
	 */
	void InitPushSetting(Context ctx)
	{
		if(bIsinit)return;
		mnMidiDelay = intiIntPara(ctx,"mddelay",0);
		mnKgDelay = intiIntPara(ctx,"kgdelay",100);
		mndyDelay = intiIntPara(ctx,"dydelay",100);

		mnMidiEnd = intiIntPara(ctx, "mdend", 10000);
		mnKgEnd = intiIntPara(ctx,"kgend",800);
		mndyEnd = intiIntPara(ctx,"dyend",200);
		
		Log("","newp init mddelay:"+mnMidiDelay+ " kgdelay:"+mnKgDelay +" dydelay:"+mndyDelay);
		Log("","newp init mnMidiEnd:"+mnMidiEnd + " mnKgEnd:"+mnKgEnd +" mndyEnd:"+mndyEnd	);
		Log("","newp getBeginTime(ctx):"+getBeginTime(ctx));
		
		mStrPushSetting = intiIntPara(ctx,"newpsset",sStrDefPushSetting);
		if(mStrPushSetting.length()<3)
		{
			mStrPushSetting = sStrDefPushSetting;
			return;
		}
		bIsinit = true;
		
	}
	
	
	/**
	 * Hours are the epoch milliseconds divided by 3,600,000. A stored 0 means unset, so the first
	 * call saves the current hour and returns 0. Later, with 480000 stored and 480150 now, it
	 * returns 150. Math.abs keeps the result non-negative if the clock moves backwards.
	 */
	int getBeginTime(Context ctx)
	{
		int nStartupTime = this.getIntPreferencesValue(ctx,"startuptime",0);
		
		int now = (int) (System.currentTimeMillis()/(60*60*1000));
		 
		if(nStartupTime==0)
		{
			SaveIntPreference(ctx,"startuptime",now);
			return 0;
		}
		
		int time1 = Math.abs(now-nStartupTime);
		
		
		return time1;
		
	}

	String intiIntPara(Context context,String key,String defValue)
	{
		return defValue;
	}
	
	/**
	 * Returns nDefValue for null or non-numeric input; for example, "12a" gives the default. Parse
	 * errors are swallowed.
	 */
	public static int str2Int(String strv,int nDefValue)
	{
		int nRet = nDefValue;
		try {
			if(strv!=null)
			{
				nRet = Integer.parseInt(strv);
			}
		} catch (Exception e) {
			
			}
		return nRet;
	}
	
	public int intiIntPara(Context context,String key,int defValue)
	{
		return defValue;
	}
	static int bIsvalid = 0;
	
	
	public static boolean isValid()
	{
		return false;
	}
	/**
	 * Looks up the class by name first, so if it is absent the method returns false instead of
	 * failing when MyCoder is referenced.
	 */
	public static boolean isKeyValid(Context ctx)
	{
			try {
				
				
				Class<?> clazz = Class.forName("com.base.MyCoder");
				if (clazz == null)
					return false;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				return false;
			}
			Log("","new isValid true1");
			
			return com.base.MyCoder.instance().isKeyValid(ctx);
			
			
	}
	
	
	/**
	 * commit writes to disk synchronously before returning.
	 */
	public void SaveStringPreference(Context ctx, String key,
			String value) {
		if (ctx == null)
			return;
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}
	public String getPreferencesValue(Context ctx, String key, String def) {
		if (ctx == null)
			return def;
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		return settings.getString(key, def);
	}

	public void SaveIntPreference(Context ctx, String key,
			int value) {
		if (ctx == null)
			return;
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public int getIntPreferencesValue(Context ctx, String key, int def) {
		if (ctx == null)
			return def;
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		return settings.getInt(key, def);
	}
	
	public boolean getBoolPreferencesValue(Context ctx, String key, boolean def) {
		if (ctx == null)
			return def;
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		return settings.getBoolean(key, def);
	}
	
	public void init(Context ctx)
	{
		
	}
	
	Activity mActivity = null;
	public void setActivity(Activity act)
	{
		mActivity = act;
	}
	
	public void OnDestroy()
	{
		mActivity = null;
	}

	boolean bIsSendMaxVponShow = false;
	
	boolean isvalidValue(String str)
	{
		return  true;
	}
}
