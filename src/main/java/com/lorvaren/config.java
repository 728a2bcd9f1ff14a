package com.lorvaren;

import android.content.Context;

import com.rendador.localtility;

public class config {
	static config _instance = null;
	
	public static config Instance()
	{
		if (_instance == null)
			_instance = new config();
		
		return _instance;
	}
	
	/**
	 * Reads the stored "fourceshowqq" flag; a null ctx gives the default, false.
	 */
	public boolean IsFourceShowQQ(Context ctx)
	{
		return localtility.instance().getBoolPreferencesValue(ctx, "fourceshowqq", false);
	}
}
