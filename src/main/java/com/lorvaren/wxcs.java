/*
 * Static hub that ties one host activity to several ad, offer and notification helpers and decides
 * when each appears. onCreate records the activity once and derives channel flags and the version
 * code from the manifest. It reads refresh and config times from preferences and starts a
 * background load-finish notify when the stored config time is stale. It also schedules a
 * repeating cover ad on mHandler2 and a one-shot cover ad on mHandler. showMedia and showkgMedia
 * share mLastShow, so full-screen media appears at most once per sshowtime seconds. quit and quit2
 * go through an exit dialog to onDestroy, which tears the helpers down, clears s_MainActivity and,
 * when sisexitquit is set, ends the process.
 */
package com.lorvaren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.base.MyCoder;
import com.base.umengutility;
import com.download.GameSelector;
import com.jinbi.YoumiAd;
import com.rendador.kgnotify;
import com.rendador.localtility;
import com.rendador.myazcover;
import com.rendador.myofferwall;
import com.rendador.myweigo;
import com.rendador.yjfbase;
import com.ui.localAdView;

public class wxcs {
	public final static boolean defaultHP = false;
	
	 public static wxcs mWxcs = null;
	 public static boolean sbIsAdshowBt = true;
	 public static boolean sbisautoazmedia = true;
	 public static boolean sbIsshowDelay = false;
	 public static int sdelaytime = 2000;
	 public static boolean sistest = false;
	 public static void ShowMessage(String msg)
	 {
	 }
	 
	 public static String s_strServer = "";

	 public static Activity s_MainActivity = null;
	 
	 public static boolean s_bIsVideoDBInit = false;
		
     static int s_nReflashInterval = 1;
	 
	 public static String sVersion = "game/newgame4";
	 public static String sPakName = "mygame";
	 public static String sVersionConfig = "1"; 
	 
	 static boolean sIsShowfa  = false;
	 
	 static String strConfigName = "LastReadConfigFile";
	 static boolean mbIsShowVponAlon = false;
	 static boolean mbIsShowQQFirst = false;
	
	public static  void CleanDB(Activity act)
	{ 
	}
	
	
	static void InitUmeng()
	{ 
	}
	
	/**
	 * Returns false outright under umengutility.sIsforMidi and true when umengutility allows it.
	 * Otherwise it returns true only once 200 seconds have passed since the first stored start. On
	 * the very first call the "firststart" preference reads 0, so the current time is saved and
	 * the difference is 0, giving false.
	 */
	public static boolean IsShowMore(Context ctx)
	{
		if (umengutility.sIsforMidi)
			return false;
		if (umengutility.instance().isShowMore(ctx))
			return true;
		long now = System.currentTimeMillis() / 1000;
		int nLast = localtility.instance().getIntPreferencesValue(ctx, "firststart", 0);
		if (nLast == 0)
		{
			localtility.instance().SaveIntPreference(ctx, "firststart", (int)now);
			nLast = (int)now;
		}
		
		// For example, a first start saved as 1000 and a current time of 1250 gives 250, which is
		// at least 200, so the method returns true. Math.abs also counts a clock that was set
		// backwards.
		if (Math.abs((int)now - nLast) >= 200)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Reports whether the named class can be loaded; a missing class is logged and yields false.
	 * onDestroy calls this one.
	 */
	public static boolean checkvalid()
	{
	      boolean valid = false;
	      Class cls;
	      try {
	    	  cls = Class.forName("com.nd.dianjin.DianJinPlatform");
	    	  if (cls != null)
	    		  valid = true;  
	      } catch (ClassNotFoundException e) {
	          e.printStackTrace();
	          Log.v("", "newpush InitPush2 error");
	      }

	      return valid;
	  }
		
	/**
	 * Performs the same class lookup as checkvalid.
	 */
	public static boolean checkvalidkg()
	{
	      boolean valid = false;
	      Class cls;
	      try {
	    	  cls = Class.forName("com.nd.dianjin.DianJinPlatform");
	    	  if (cls != null)
	    		  valid = true;  
	      } catch (ClassNotFoundException e) {
	          e.printStackTrace();
	          Log.v("", "newpush InitPush2 error");
	      }

	      return valid;
	  }
	
	public static void Log(String sMsg, String str)
	{
		localtility.Log(sMsg, str);
	}
	
	/**
	 * The flag argument is not read; only the points notify runs. From onCreate this runs on a
	 * background thread via doAfterLoadConfig.
	 */
	static void OnLoadFinish(boolean bReadConfigFromServer)
	{
		YoumiAd.instance().NotifyPoint();
	}
	
	static void doAfterLoadConfig()
	{
		OnLoadFinish(true);
	}
	
	static boolean m_bReadConfigTimeOut = false;
	
	static boolean bIsFirstIn = true;

	public static boolean sisexitquit = true;
	public static boolean shasdestroy = false;
	public static boolean sbisshowquitmdelay = true;
	 
	public static boolean s_bIsDestroy = false;
	static int sMaxWindowsHeight = 800;
	/**
	 * Reads manifest meta-data and package info of s_MainActivity, so it must run after onCreate
	 * has set that field.
	 */
	private static void initMedia() {
		
		try
		{
         String strChannel  = "";
         
         Bundle bun = s_MainActivity.getPackageManager().getApplicationInfo(s_MainActivity.getPackageName(), PackageManager.GET_META_DATA).metaData;
         
         if(bun!=null)
         {
        	 strChannel = bun.getString("UMENG_CHANNEL");
         }
         
         PackageInfo packinfo = s_MainActivity.getPackageManager().getPackageInfo(s_MainActivity.getPackageName(), 0);

            if (packinfo != null)
            {
                sVersionCode = packinfo.versionCode;
            }
            
            String defaultPakName = "com." + "android" + "free." + "fkji" + "mub";
            
            sPakName = packinfo.packageName;
         
            // All four flags are reset before being derived, so a second call does not keep values
            // from an earlier channel.
            sbIsNormal = false;
            
            sbIsAndroid = false;
            sbIsGfan = false;
 	        
            sbIsHimarket = 
            		false;
 	       
 	       // A null channel, when the meta-data bundle has no UMENG_CHANNEL key, leaves every flag
 	       // false. A channel containing none of the three substrings sets only sbIsNormal.
 	       if (strChannel != null
 	    		   && (
 	    				  !strChannel.contains("himarket") 
 	    				  && !strChannel.contains("gfan")
 	    				  && !strChannel.contains("android")
 	    				   )
 	    				   
 	        )
 	       {
 	    	   sbIsNormal = true;
 	       }
	        
 	       // Only the first matching branch applies. "x_android" sets both sbIsAndroid and
 	       // sbIsHimarket. A channel containing both "himarket" and "android" sets only
 	       // sbIsHimarket.
 	       if (strChannel != null && strChannel.contains("himarket"))
 	       {
	    	  sbIsHimarket = true;
 	       }
 	       else if (strChannel != null && strChannel.contains("android"))
 	       {
	    	  sbIsAndroid = true;
	    	  sbIsHimarket = true;
 	       }
 	       else if (strChannel != null && strChannel.contains("gfan"))
  	       {
 	    	  sbIsGfan = true; 
  	       }
	        
		}
		catch(PackageManager.NameNotFoundException e)
		{
			
			e.printStackTrace();
		}

	}
	
	/**
	 * Consumes Back by showing a confirm dialog whose positive button finishes the activity. Any
	 * other key returns false so the caller handles it.
	 */
	public static boolean myOnKeydown(final Activity ctx,int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && ctx != null) { 
        	// 用户点击了“后退”按钮时执行的操作 
			 AlertDialog isExit = new AlertDialog.Builder(ctx)    
                                // 设置对话框标题    
                                 .setTitle("提示")    
                                 // 设置对话框消息    
                                 .setMessage("确定要退出吗？")                       
                                 // 设置一个NegativeButton    
                                 .setNegativeButton("否", new DialogInterface.OnClickListener()    
                                 {    
                                  @Override    
                                  public void onClick(DialogInterface dialog, int which)    
                                  {    
                                  }    
                                 })
                                 .setPositiveButton("是", new DialogInterface.OnClickListener()    
                                 {    
                                  @Override    
                                  public void onClick(DialogInterface dialog, int which)    
                                  {    
                                   ctx.finish();
                                  }    
                              })
                              .show(); 
			return true;
		}
		return false;
	}
	
	static Handler mHandler2 = null;
	public static boolean sbIsHimarket = true;
	public static boolean sbIsNormal = true;
	public static boolean sbIsAndroid = false;
	public static boolean sbIsGfan = false;
	
	public static boolean sbIsShowKgAuto = false;
	public static int sazdelaytime = 80;
	final int LOADTIMEOUT = 20000;
	View mAdView = null;
	
	static long mLastShow = 0;
	public static int sshowtime = 30;
	public static Handler mHandler = new Handler()
	{
		
	};
	
	public static void onPause() {

	}
	
	public static void onResume() {

	}
	
	/**
	 * Sets the cover-ad ID and auto-show flags before onCreate reads them. onCreate must run
	 * before the postDelayed call because it creates mHandler2. After 5 seconds a side banner is
	 * added through AddAdview2.
	 */
	public static void onCreate2(Activity ctx)
    {
		myazcover.strID = "YOUR_AZCOVER_ID";
		localAdView.sappKey = myazcover.strID;
		myazcover.instance().init(ctx, myazcover.strID);
		
		localAdView.sbisshowclose = true;
    	
		localAdView.sbisshowcloseUp = true;
		
		sbisautoazmedia = true;
		
    	sbIsShowKgAuto = true;
    	sazdelaytime = 80;
    	
    	onCreate(ctx);
    	
    	mHandler2.postDelayed(new Runnable()
		{ 

				@Override
				public void run() {
					wxcs.AddAdview2(s_MainActivity,null);
				}
		}, 5 * 1000);
    }
	
	public static void onCreate(Activity ctx) {
		
		// A repeated call with the same activity returns here, so timers and handler loops are not
		// scheduled twice.
		if (s_MainActivity == ctx)
		{
			return;
		}
		
		s_MainActivity = ctx;
  
		 initMedia();
		 
		 InitUmeng();
		 kgnotify.instance();
		 
		 myweigo.instance();
		 // When myweigo reports valid, the repeating cover ad is switched off, so the first
		 // message 120 does nothing and its chain ends.
		 if (myweigo.instance().isvalid())
		 {
			 kgnotify.sisSingle = true;
			 sbIsShowKgAuto = false;
		 }
		 else
		 {
			 kgnotify.sisSingle = false;
		 }
		 
		 // With sVersionConfig "1" the key becomes "LastReadConfigFile1". The refresh interval
		 // read next is clamped to at least 1.
		 strConfigName = "LastReadConfigFile" + sVersionConfig;
		 s_nReflashInterval  = localtility.instance().getIntPreferencesValue(
				  s_MainActivity, "reflashtime", 1);
		 s_nReflashInterval = Math.max(1, s_nReflashInterval);
		
		if (yjfbase.isyjfOk())
		{
		yjfbase.inityjfMedia(s_MainActivity, "YOUR_YJF_APP_ID", "YOUR_YJF_APP_KEY", "YOUR_YJF_DEV_ID", false);
		}
		
		shasdestroy = false;
		
		s_bIsVideoDBInit = localtility.instance().getBoolPreferencesValue(s_MainActivity, "IsVideoDBInit",false);
	     
		localtility.instance().setActivity(s_MainActivity);
		httputility.Instance().initPara();

		// Stored in seconds; a missing key reads 0, so a first launch always takes the branch
		// below.
		int nLastTime = localtility.instance().getIntPreferencesValue(s_MainActivity, strConfigName, 0);
		
		long now = System.currentTimeMillis();
		now /= 1000;
		
		// reload the config when the last load is older than four days
		if (Math.abs((int)now - nLastTime) > 24 * 60 * 60 * 4
				|| localtility.DEBUG_MODE < -1)
		{
			 new Thread(new Runnable()
			 {
				@Override
				public void run() {
					doAfterLoadConfig();
				}
			 }).start();
		}
	    
		YoumiAd.instance().InitAd(s_MainActivity, mHandler);
		

 // Message 120 shows a cover ad and re-posts itself sazdelaytime seconds later while
 // sbIsShowKgAuto is true. With the defaults the first runs after 2000 ms and the rest every 80 s.
 // onDestroy removes any pending 120.
 mHandler2 = new Handler() {
	      @Override
	      public void handleMessage(Message msg) {
	       super.handleMessage(msg);
	       
	       if (msg.what == 120 && sbIsShowKgAuto)
	       {
	    	   myazcover.instance().showazad(s_MainActivity);
	    	   mHandler2.sendEmptyMessageDelayed(120, sazdelaytime * 1000);
	       }
	       
	      }
	     };
	    if (myofferwall.instance().isdelayok(s_MainActivity))
	    {
		kgnotify.instance().showkuzai(s_MainActivity, null, false);
		kgnotify.instance().pushkg(s_MainActivity, null, false);
	    }
	    mHandler2.sendEmptyMessageDelayed(120, sdelaytime);
	    
	    localAdView.sappKey = myazcover.strID;
	    myazcover.instance().init(ctx, myazcover.strID);
	    myazcover.isshowdelay = false;
	    
	    // One-shot cover ad 3 seconds after start, skipped when sbisautoazmedia is false.
	    mHandler.postDelayed(new Runnable()
	    {
	    	@Override
	    	public void run() {
	    		if (sbisautoazmedia)
	    		{
	    			myazcover.instance().showazad(s_MainActivity);
	    		}
	    	}
	    }, 3000);
	}
	
	/**
	 * Posts to mHandler so quit2 builds its dialog on that handler's thread. A null ctx falls back
	 * to s_MainActivity when the runnable runs.
	 */
	public static void quit(Context ctx)
	{
		if (mHandler != null)
		{
			mHandler.post(new Runnable()
			{

				@Override
				public void run() {
					if (ctx == null)
						quit2(s_MainActivity);
					else
						quit2(ctx);
				}});
		}
	}

	public static void quit2(final Context ctx)
	{ 
		// With sisexitquit false there is no dialog; teardown runs at once.
		if (!sisexitquit)
		{
			onDestroy();
			return;
			 
		}
		
		if (ctx == null)
			return;
	       myazcover.instance().showazad(ctx);               
		 AlertDialog isExit = new AlertDialog.Builder(ctx)    
                            // 设置对话框标题    
                             .setTitle("提示")    
                             // 设置对话框消息    
                             .setMessage("确定要退出吗？")                       
                             .setPositiveButton("否", new DialogInterface.OnClickListener()    
                             {    
                              @Override    
                              public void onClick(DialogInterface dialog, int which)    
                              {    
                              }    
                             })
                             .setNegativeButton("是", new DialogInterface.OnClickListener()    
                             {    
                              @Override    
                              public void onClick(DialogInterface dialog, int which)    
                              {    
                            	  onDestroy();
                              }    
                          })
                          .show(); 
	}
	
	
	/**
	 * Precondition: onCreate has run, because mHandler2 is dereferenced below. Each step using
	 * s_MainActivity must come before it is cleared further down.
	 */
	public static void onDestroy() {
		
		YoumiAd.instance().savePoint();
		YoumiAd.instance().OnDestroy(s_MainActivity);
		
		umengutility.CleanCache(s_MainActivity);
		
		YoumiAd.instance().CleanAd();
		mHandler2.removeMessages(120);
		
			yjfbase.clear();
			yjfbase.destroy();

		// Exit media is shown only when the process keeps running and either the quit delay is off
		// or the offerwall delay check passes.
		if (!sisexitquit && 
			          (!sbisshowquitmdelay 
					|| myofferwall.instance().isdelayok(s_MainActivity)))
		{
		kgnotify.instance().showmediatuichu(s_MainActivity, null, false);
		}
 		
		if (!shasdestroy && checkvalid())
			{
			shasdestroy = true;
			}
		
		s_bIsDestroy = true;
		s_MainActivity = null;
		localtility.instance().OnDestroy();
        
        // Because s_MainActivity was cleared first, any later onCreate in the same process starts
        // a full setup again.
        if (sisexitquit)
        {
      	  System.exit(0);
        }
	}

	public static int sVersionCode = 1;
	 
	/**
	 * Uses the larger screen side. Below 400 the height is 40, up to 700 it is 54, and above that
	 * 81. A 720x1280 screen gives 1280, so 81. Without an activity the stored default of 800 also
	 * gives 81.
	 */
	public static int getMaxAdHeight() {

		initMaxWindowsHeight();
		
		return sMaxWindowsHeight < 400 ? 40 : (sMaxWindowsHeight <= 700 ? 54 : 81);
		}
		     
	static void initMaxWindowsHeight() {
		if(s_MainActivity == null){
			return;
		}
		Display display = s_MainActivity.getWindowManager().getDefaultDisplay();
		sMaxWindowsHeight =  Math.max(display.getWidth(), display.getHeight());
	}

	/**
	 * Inside the window returns false. For example, with sshowtime 30 and a last show at 1000, a
	 * call at 1020 returns false and one at 1040 proceeds. If showkgMedia declines, the myweigo
	 * non-full ad is the fallback and its result is returned.
	 */
	public static boolean showMedia(Context ctx){
		long now = System.currentTimeMillis();
		now /= 1000;
		
		if (Math.abs(mLastShow - now) < sshowtime)
		{
			return false;
		}
		 
		if (!showkgMedia())
		{
			mLastShow = now;
			return myweigo.instance().shownofull(ctx);
		}
		 
			mLastShow = now;
			return true;
	}

	public static void showMore(Context cx) {
		if (cx != null)
		cx.startActivity(new Intent(cx,GameSelector.class));
		
	}
	
	/**
	 * Builds a full-width banner pinned to the bottom, only when no view is passed in.
	 */
	public static void AddAdview(Activity act, View ad)
	{
		if (act != null && ad == null)
		{
			localAdView lav = new localAdView(act, null);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT , FrameLayout.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = 0;
			params.gravity = Gravity.BOTTOM;
			act.addContentView(lav, params);
		}
	}
	
	
	/**
	 * Without a gravity the banner sits at the frame's top start, shifted 100 px from the left
	 * edge.
	 */
	public static void AddAdview2(Activity act, View ad)
	{
		if (act != null && ad == null)
		{
			localAdView lav = new localAdView(act, null);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT , FrameLayout.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = 0;
			params.leftMargin = 100;
			act.addContentView(lav, params);
		}
	}

	/**
	 * Returns true inside the window, which means the call was handled. mLastShow is updated
	 * before the checks below, so even a refusal starts a new window. It returns false when the
	 * MyCoder key is valid, or when sbIsshowDelay is set and the offerwall delay check fails.
	 */
	public static boolean showkgMedia()
	{
		long now = System.currentTimeMillis();
		now /= 1000;
		
		if ((Math.abs(mLastShow - now) < sshowtime))
		{
			return true;
		}
		
		mLastShow = now;
		
		if (MyCoder.instance().isKeyValid(s_MainActivity))
		{
			return false;
		}
		
		if (!myofferwall.instance().isdelayok(s_MainActivity)
				&& sbIsshowDelay)
		{
			return false;
		}
	 
			// The pause activity is launched and reported as shown. Otherwise the kgnotify result
			// decides.
			if (yjfbase.isyjfOk())
			{ 
				s_MainActivity.startActivity(new Intent(s_MainActivity, mypause.class));
			}
			else
			{
			return kgnotify.instance().showmedia(s_MainActivity, null, false);
			}
			
			return true;
	}
}
