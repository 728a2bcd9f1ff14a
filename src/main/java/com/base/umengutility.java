/*
 * Keeps ad-throttling counters, tunable limits and push-feature flags in one shared instance
 * returned by instance(), plus a static, time-throttled cleanup of the web cache. init resets the
 * counters, loads and clamps the limits (every lookup currently yields its default), records the
 * first start time through initGfan, and loads the push-setting string. The ad callbacks then
 * raise counters that IsCloseAd, IshideAd, IsShowCloseAdBt and the per-network checks compare with
 * those limits. The feature flags read single '1' characters at fixed positions of
 * mStrPushSetting, which initSeting reloads from preferences when it is missing or short.
 */
package com.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.webkit.CacheManager;

import com.lorvaren.config;
import com.rendador.localtility;
import com.lorvaren.wxcs;

import java.io.File;

public class umengutility {
	public  static boolean sIsforMidi = false;
	
	public static String sStrDefPushSetting = "000000";
	
	 public static String sStrAppName = "ptyx" ;  
	public static String sPashName = "";
 	
	public static  boolean sIsfor91 = true;
	
	
	public static boolean sbIsBuildQQ = false;
	
	/**
	 * Seconds after the first recorded start during which initGfan still treats the app as on its
	 * first boot.
	 */
	public static int sMaxHideTime = 400; // second
	

	static umengutility _instance = null;
	
		   	 
 	public static int sDianjinID = 7563;
 	public static String sDianjiinKey = "YOUR_DIANJIN_KEY";
 	
 	public static String strKuguoCodeID = "YOUR_KUGUO_CODE_ID";
 	
 	public static String YoumiID = "";
 	public static String YoumiKey = "";
	
 	
 	public static String sDianDongKey = "";
 	public static boolean  sIswhow91 = false;
 	
 	public static String MiDiID = "YOUR_MIDI_ID";
 	public static String MidiKey = "YOUR_MIDI_KEY";
	
	
	/**
	 * Static so that the static CleanCache can read it; init overwrites it with the configured
	 * interval in seconds.
	 */
	static int mcleantime = 5000;
	
	String strUpdateUrl = ""; 
	/**
	 * Seconds since the epoch of the first recorded start; 0 means initGfan has not run yet.
	 */
	int mnstarttime = 0;
	boolean mbIsFirstBoot = true;
	
    

	int mnCloseRate = 50;
	
	
	String strNotifyMessage  = ""; 
	int mnotifytimeinterval = 24;
	int mnCloseAdWaitTime = 200;
	
	int mnCloseAdWaitShowTimes = 20;
	int mnClickAdTimes = 0;
	int mnAdShowTimes = 0;
	int mnMinhideadtime = 5;
	int mnClosebtwaitshowtime = 10;
	
	int mnMaxadshowtimes = 200;
	
	int mnVponmaxshowtime  = 10;
	int mnAiradmaxshowtime  = 10;
	
	int mnLowMemory = 50;
	int mnHightPss = 60;
	
	boolean mbIsShowCloseBt = false;
	
	int mnShowQQ = 0;
	int mnIsPush = 1;
	
	public int mNotifyTime = 200;
	public int mNormalNotifyTime = 3600;
	
	
	boolean mbIsSendOnMaxAdShow = false;
	boolean  bSendCloseForAdshow = false;
	boolean  bIsSendMaxVponShow = false;
	boolean  bIsSendMaxAiradShow = false;
	
	int mnVponAdShowTimes = 0;
	int mnAirAdShowTimes = 0;
	
	long mnLastAirShow = 0;
	long mnLastVponShow = 0;

	public String mStrPushSetting = "";

    /**
     * Runs only when at least mcleantime seconds separate now from the stored "lastclean" time;
     * with no stored value (0) the first call always cleans. Math.abs also lets a clock set
     * backwards trigger a clean.
     */
    public static void CleanCache(Activity pContext)
    {
		{
    		if (pContext != null)
    		{
    			int nnowtime = (int)(System.currentTimeMillis()/1000);
    			int nlastclean = localtility.instance().getIntPreferencesValue(pContext, "lastclean", 0);
    			
    			localtility.Log("", "mcleantime=" + mcleantime);
    			
    			if (Math.abs(nnowtime - nlastclean) >= mcleantime)
    			{
    				// The new timestamp is saved before any deletion, so the interval restarts
    				// even if a deletion below fails.
    				localtility.instance().SaveIntPreference(pContext, "lastclean", nnowtime);
    				
    				File file = CacheManager.getCacheFileBaseDir(); 
    				if (file != null && file.exists() && file.isDirectory()) 
    				{ 
    				      // Deletes only the direct children, so the final directory delete
    				      // succeeds only when none of them is a non-empty folder.
    				      for (File item:file.listFiles()) 
    				      { 
    				    	  if (item != null) {
    				    		  item.delete(); 
    				    	  }
    				      } 
    				      file.delete();
    				} 

    				pContext.deleteDatabase("webview.db");

    				pContext.deleteDatabase("webviewCache.db");
    				
    				// The seconds value modulo 100 falls in 0..99, so about 70 of every 100 cleans
    				// also drop this ad database.
    				if ((nnowtime%100) < 70) {
    					pContext.deleteDatabase("domob_ads.db");
					}
    				
    				
    			}
    			
    		}
		}
		    	
    }
    
    /**
     * Deletes the two WebView databases with no interval check; pContext must not be null.
     */
    public static void CleanWebCache(Activity pContext)
    {
    	pContext.deleteDatabase("webview.db");

		pContext.deleteDatabase("webviewCache.db");
    }

	
	/**
	 * Created on the first call and reused afterwards.
	 */
	public static umengutility instance()
	{
		if (_instance == null)
			_instance = new umengutility();
		
		return _instance;
	}
	
	/**
	 * Gives nDef for null or unparseable text, e.g. "12a" returns nDef while "42" returns 42.
	 */
	public static int str2Int(String str , int nDef)
	{
		if (str != null)
		{
			try {
				nDef = (Integer.parseInt(str));
			} catch (Exception e) {
			}
		}
		return nDef;
	}
	
	// No parameter lookup is done; the default is always returned.
	public int intiIntPara(Context pContext,String strKey,int nDef){
		return nDef;
	}
	
	/**
	 * Text variant of the lookup above; it likewise returns strDef unchanged.
	 */
	String intiIntPara(Context pContext, String strKey, String strDef) {
		return strDef;
	}

	
	
	
	boolean isvalidValue(String str){
 		return true;
	}

	/**
	 * The counters are reset before the context check, so a call with no usable context still
	 * restarts the counting.
	 */
	public void init(Context pContext){
		
		if (wxcs.sbIsHimarket) {
			mnShowQQ = intiIntPara(pContext, "showqqad46", 0);
		}
		else {
		 	mnShowQQ = intiIntPara(pContext, "showqqad45", 0);
		}
 
		
	  
		strUpdateUrl =  intiIntPara(pContext, "updateurl", "");
		mcleantime =  intiIntPara(pContext, "cleantime", 5000);
		
		mNotifyTime  = intiIntPara(pContext, "notifytime",18000);
		mNormalNotifyTime = intiIntPara(pContext, "normalnotifytime",72000);
		
  		
		localtility.Log("","mnShowQQ "+mnShowQQ);
		
 		mnVponAdShowTimes = 0;
 		mnAirAdShowTimes = 0;
		
		mnAdShowTimes = 0;
		mnClickAdTimes = 0;
		if (pContext == null) {
			pContext = wxcs.s_MainActivity;
		}
		// With neither context available, the limits below keep their field values and the start
		// time and push setting are not loaded.
		if (pContext == null) {
			
			return;
		}
		
		mnCloseRate = intiIntPara(pContext, "closeadrate", 0);
		
		// The millisecond remainder is 0..99, so a rate of 50 enables the close button on about
		// half of the starts; with the default rate of 0 the test never holds.
		if (System.currentTimeMillis() % 100 < mnCloseRate) {
			mbIsShowCloseBt = true;
		}
		
		mnCloseAdWaitTime = intiIntPara(pContext, "closeadrate",50);
		
		mnCloseAdWaitShowTimes = intiIntPara(pContext, "closeadwaittime",20);
		mnCloseAdWaitShowTimes = Math.max(mnCloseAdWaitShowTimes, 20);
		
	
 		mnClosebtwaitshowtime  = intiIntPara(pContext, "closebtwaitshowtime",10);
		mnClosebtwaitshowtime = Math.max(mnClosebtwaitshowtime, 3);
		
		mnotifytimeinterval  = intiIntPara(pContext, "notifytimeinterval",24);
		
		mnMinhideadtime  = intiIntPara(pContext, "minhideadtime",5);
		// The hide threshold is capped by the close-button wait, e.g. min(5, 10) = 5.
		mnMinhideadtime = Math.min(mnMinhideadtime, mnClosebtwaitshowtime);
		
		mnMaxadshowtimes = intiIntPara(pContext, "maxadshowtimes",200);
		mnMaxadshowtimes = Math.max(mnMaxadshowtimes, 40);
 		
		mnVponmaxshowtime = intiIntPara(pContext, "vponmaxshowtime",20);
		mnVponmaxshowtime = Math.max(2, mnVponmaxshowtime);
		
		mnAiradmaxshowtime = intiIntPara(pContext, "airadmaxshowtime",20);
		mnAiradmaxshowtime = Math.max(2, mnAiradmaxshowtime);
		
		mnLowMemory = intiIntPara(pContext, "lowmemory",50);
		// The default 50 is raised to the 120 floor, which the scaling below turns into
		// 125,829,120 bytes; the int product stays in range only for floors up to 2047.
		mnLowMemory = Math.max(120, mnLowMemory);
		
		mnHightPss = intiIntPara(pContext, "maxpss",50);
		mnHightPss = Math.max(30, mnHightPss);
		
		// The memory figures are scaled after clamping. For example, max(30, 50) = 50 gives 51200;
		// the low-memory floor is compared with free memory in bytes, so it is scaled to bytes.
		mnHightPss *= 1024;
		mnLowMemory *= 1024 * 1024;
		
		strNotifyMessage =  intiIntPara(pContext, "notifymessage","");
		
		localtility.Log("","notifymessage "+strNotifyMessage);

		localtility.Log("","close mnCloseAdWaitShowTimes:"+mnCloseAdWaitShowTimes + 
					"mnClosebtwaitshowtime " + mnClosebtwaitshowtime +
					"mnMinhideadtime " + mnMinhideadtime +
					"mnMaxadshowtimes "+mnMaxadshowtimes +
					"mnAiradmaxshowtime " + mnAiradmaxshowtime +
					 "mnLowMemory " + mnLowMemory +
					 "mnHightPss " + mnHightPss +
					 "mbIsShowCloseBt " + mbIsShowCloseBt +
					 "mnCloseRate " + mnCloseRate);

		// Must run before getstartTime or isGfanFirstboot give a non-zero elapsed time.
		initGfan(pContext);
		
		InitPushSetting(pContext);
	}
	
	/**
	 * The preference key is prefixed with sPashName; a value shorter than 3 characters is replaced
	 * by the 6-character default.
	 */
	void InitPushSetting(Context pContext) 
	{
	  	
		mStrPushSetting = intiIntPara(pContext,sPashName+"psset",  sStrDefPushSetting);
 		
		if (mStrPushSetting.length() < 3) {
			mStrPushSetting = sStrDefPushSetting;
		}
		

		localtility.Log("","mStrPushSetting "+mStrPushSetting);
	}
	
	public String getUpdateUrl() 
	{
		return strUpdateUrl; 
	}
	

	/**
	 * Counts at most one show per 20 seconds: shows at 0 s, 10 s and 25 s count as 2.
	 */
	public void onVponAdShow() 
	{
		if (Math.abs(System.currentTimeMillis() - mnLastVponShow) > 20000) {
			mnLastVponShow = System.currentTimeMillis();
			mnVponAdShowTimes ++;
			localtility.Log("umengutility","mnVponAdShowTimes " + mnVponAdShowTimes);
		}
	}
	
	/**
	 * Closed when all ads are closed, or once counted shows exceed the per-network limit (default
	 * 20, so from the 21st). The flag is latched only once a main activity exists.
	 */
	public boolean IsCloseVpon() 
	{
		if (IsCloseAd()) {
			return true;
		}
		
		if (!bIsSendMaxVponShow && mnVponAdShowTimes > mnVponmaxshowtime) {
			if (wxcs.s_MainActivity != null) {
				bIsSendMaxVponShow = true;
			}
		}
		
		return mnVponAdShowTimes > mnVponmaxshowtime;
	}
	
	public boolean IsCloseAirAd() {
		
		if (IsCloseAd()) {
			return true;
		}
		
		if (!bIsSendMaxAiradShow && mnAirAdShowTimes > mnAiradmaxshowtime) {
			if (wxcs.s_MainActivity != null) {
				bIsSendMaxAiradShow = true;
			}
		}
		
		return mnAirAdShowTimes > mnAiradmaxshowtime;
	}
	
	/**
	 * Same 20-second debounce as onVponAdShow, for the other network's counter.
	 */
	public void onAirAdShow() {
		if (Math.abs(System.currentTimeMillis() - mnLastAirShow) > 20000) {
			mnLastAirShow = System.currentTimeMillis();
			mnAirAdShowTimes ++;
			localtility.Log("umengutility","onAirAdShow " + mnAirAdShowTimes);
		}
	}
	
	/**
	 * True within 36000 seconds (10 hours) of the recorded start; before initGfan runs
	 * getstartTime gives 0, so it also holds then.
	 */
	public boolean isGfanFirstboot() {
  		return (wxcs.sbIsGfan && getstartTime() <= 36000) ;
	}

	public void OnAdClick() 
	{
		mnClickAdTimes ++;
		localtility.Log("umengutility","OnAdClick " + mnClickAdTimes);
	}
	public void OnAdShow() 
	{
		mnAdShowTimes ++;
		localtility.Log("umengutility","mnAdShowTimes " + mnAdShowTimes);
	}
	
	public boolean IsPush()
	{
		return mnIsPush != 0;
	}
	
	public boolean IsShowqq()
	{
		return config.Instance().IsFourceShowQQ(null) || mnShowQQ != 0;
	}
	
	/**
	 * Requires the random enable from init, ads not hidden, more shows than the wait count
	 * (default 10) and no click yet.
	 */
	public boolean IsShowCloseAdBt() {
		return mbIsShowCloseBt &&
				!IshideAd() && mnAdShowTimes > mnClosebtwaitshowtime && mnClickAdTimes <= 0;
				
	}
	
	/**
	 * IsLowMeemory is called on every check, which advances its 30-call sampling counter. After
	 * any click, ads close once shows reach the wait count (at least 20).
	 */
	public boolean IsCloseAd(){
		if (IsLowMeemory() || mnAdShowTimes > mnMaxadshowtimes) {
			return true;
		}
		
		if (!bSendCloseForAdshow && mnClickAdTimes >=1 &&mnAdShowTimes >= mnCloseAdWaitShowTimes ) {
			if (wxcs.s_MainActivity != null) {
				bSendCloseForAdshow = true;
			}
		}
		
		return mnClickAdTimes >=1 &&mnAdShowTimes >= mnCloseAdWaitShowTimes ;
	}
	

	/**
	 * Hides sooner than IsCloseAd closes: after a click, from the sixth show with the default 5.
	 */
	public boolean IshideAd(){
		if (mnAdShowTimes > mnMaxadshowtimes) {
			if (!mbIsSendOnMaxAdShow && wxcs.s_MainActivity != null) {
				mbIsSendOnMaxAdShow = true;
			}
			
			return true;
		}
		
		return mnClickAdTimes >=1 &&mnAdShowTimes > mnMinhideadtime ;
	}

	
	
	/**
	 * Absolute seconds between now and the recorded start, or 0 while no start is recorded.
	 */
	public int getstartTime()
	{
		if (mnstarttime == 0) {
			return 0;
		}
		
		return Math.abs((int)(System.currentTimeMillis()/1000) - mnstarttime );
	} 
	
	
	/**
	 * The start time is written to preferences only when none exists, so it survives restarts and
	 * measures from the first launch. sbIsBuildQQ forces first-boot mode regardless of elapsed
	 * time.
	 */
	public void initGfan(Context pContext) {

		mnstarttime = localtility.instance().getIntPreferencesValue(pContext, "startup", 0);
		
		if (mnstarttime == 0) {
			mnstarttime = (int)(System.currentTimeMillis()/1000);
			localtility.instance().SaveIntPreference(pContext, "startup", mnstarttime);
		}
		
		if (mnstarttime != 0 && Math.abs(System.currentTimeMillis()/1000 - mnstarttime) >= sMaxHideTime) {
			mbIsFirstBoot = false;
			 
		}
		else {
			mbIsFirstBoot = true;
			  
		}
		
		if (sbIsBuildQQ) {
			mbIsFirstBoot = true;
		}

 	}
	
	/**
	 * The flag methods each test one position of mStrPushSetting: 0 isPasuDy, 1 isPasuKg, 2
	 * isPasuMd, 3 isKuguoOn, 4 isPasuFast, 5 isNotDelay, 6 isShowAd, 7 isShow91, 8 isShowMore. A
	 * string too short for a position reads as false.
	 */
	public boolean isNotDelay(Context pContext) {
		 
		initSeting(pContext);
		
		return mStrPushSetting.length() >= 6 && ("" + mStrPushSetting.charAt(5)).equals("1") ;
	}
 
	
	public boolean isKuguoOn(Context pContext) {
		 
		initSeting(pContext);
		
		
		return mStrPushSetting.length() >= 4 && ("" + mStrPushSetting.charAt(3)).equals("1") ;
	}
	
	public boolean isPasuKg(Context pContext) {
		 
		initSeting(pContext);
		
		
		return mStrPushSetting.length() >= 2 && ("" + mStrPushSetting.charAt(1)).equals("1") ;
	}

	public boolean isPasuDy(Context pContext) {
		 
		initSeting(pContext);
		
		
		return mStrPushSetting.length() >= 1 && ("" + mStrPushSetting.charAt(0)).equals("1") ;
	}
	
	
	public boolean isPasuMd(Context pContext) {
	 
		initSeting(pContext);
		
		
		return mStrPushSetting.length() >= 3 && ("" + mStrPushSetting.charAt(2)).equals("1") ;
	}
	
	public boolean	isPasuFast(Context pContext) 
	{
		 
		initSeting(pContext);
		
		
		return mStrPushSetting.length() >= 5 && ("" + mStrPushSetting.charAt(4)).equals("1") ;
		
	}
	
	/**
	 * The 6-character default has no positions 6 to 8, so this and the next two methods return
	 * false with it.
	 */
	public boolean isShowAd(Context pContext) {
	 
		initSeting(pContext);
		
		
		return mStrPushSetting.length() >= 7 && ("" + mStrPushSetting.charAt(6)).equals("1") ;
	}
	public boolean isShow91(Context pContext) {
		 
		initSeting(pContext);
		
		
		return mStrPushSetting.length() >= 8 && ("" + mStrPushSetting.charAt(7)).equals("1") ;
	}
	
	public boolean isShowMore(Context pContext) {
	 
		initSeting(pContext);
		
		return mStrPushSetting.length() >= 9 && ("" + mStrPushSetting.charAt(8)).equals("1") ;
	}

	/**
	 * A loaded value of 3 or 4 characters is kept but, being under 5, is fetched again on every
	 * call.
	 */
	public void initSeting(Context pContext) {
		if (mStrPushSetting == null || mStrPushSetting.length() < 5) {
 			
			mStrPushSetting = localtility.instance().getPreferencesValue(pContext, sPashName+"psset",
					sStrDefPushSetting);
			
			if (mStrPushSetting.length() < 3) {
				mStrPushSetting = sStrDefPushSetting;
			}
		}
	}
	
	
	
	/**
	 * Never returns null; a null message becomes an empty string.
	 */
	public String getNotifyMessage() {
		
		return strNotifyMessage == null ?"":strNotifyMessage;
		
	}
	
	/**
	 * The flag is set only once a main activity exists and is never cleared.
	 */
	public void OnRunningToolong() 
	{
 		if (!bIsSendRunningtoolong && wxcs.s_MainActivity != null) {
			
 			bIsSendRunningtoolong = true;
		}
	}
	
	int nCount = 0;
	boolean mbIsLowMemory = false;
	boolean mbIsSendlowmemory = false;
	boolean bIsSendRunningtoolong = false;

	/**
	 * With no main activity, the cached result is returned and the call counter does not advance.
	 */
	boolean IsLowMeemory() {
		
		Context pActivity = wxcs.s_MainActivity;
		
		if (pActivity == null) {
			return mbIsLowMemory;
		}
		
		// memory is only checked on every 30th call
		if (++nCount < 30) {
			return mbIsLowMemory;
		}
		
		nCount = 0;
		
		ActivityManager activityManager = (ActivityManager)pActivity.getSystemService(Context.ACTIVITY_SERVICE); 
		 
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo(); 
 		activityManager.getMemoryInfo(info); 
 		localtility.Log("", "close availMem "+info.availMem+" lowMemory "+info.lowMemory+" threshold "+info.threshold);
 		
		// The floor is never under 120 MB here. Once set, mbIsLowMemory is never
		// cleared, so ads stay closed for the life of this instance.
		if ( info.availMem < mnLowMemory || info.lowMemory) {
 			localtility.Log("", "close low memory");
			mbIsLowMemory = true;
 		    if (!mbIsSendlowmemory) {
				
 		    	mbIsSendlowmemory = true;
			}
		}

		return mbIsLowMemory;
	}
	
}
