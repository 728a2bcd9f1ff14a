package com.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

public class MyCoder {
	static MyCoder _instance = null;
	
	public static MyCoder instance()
	{
		if (_instance == null)
			_instance = new MyCoder();
		
		return _instance;
	}
	
	/**
	 * The key is stored as its expiry time in ms; valid only while one is stored and not yet
	 * expired. A null ctx is never valid.
	 */
	public boolean isKeyValid(Context ctx)
	{
		if (ctx == null)
			return false;
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		return System.currentTimeMillis() < settings.getLong("keyexpire", 0);
	}
	
	/**
	 * Stores a key that expires nmonths from now.
	 */
	public void getKey(Context ctx, int nmonths)
	{
		if (ctx == null)
			return;
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, nmonths);
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong("keyexpire", cal.getTimeInMillis());
		editor.commit();
	}
}
