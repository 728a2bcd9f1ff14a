package com.lorvaren;

public class httputility {
	static httputility _instance = null;
	
	public static httputility Instance()
	{
		if (_instance == null)
			_instance = new httputility();
		
		return _instance;
	}
	
	/**
	 * Sets the process's HTTP defaults: connections are not kept alive.
	 */
	public void initPara()
	{
		System.setProperty("http.keepAlive", "false");
	}
}
