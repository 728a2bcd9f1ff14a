/*
 * Banner host frame that builds its content once while constructing, through setView and
 * InitAdview2. It picks an ad key, hands a container to the banner manager when that class loads,
 * and can add a close icon. A self-reposting handler message calls ChangeAdView every CHANGADTIME
 * ms. When sIsShowNoFull is set, that tick flips visibility after it has held for 30 ticks.
 * onDestroy, called from onDetachedFromWindow, removes the pending messages.
 */
package com.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.feiwo.view.FwBannerManager;

public class localAdView extends FrameLayout
{

public static final int LAYOUT_BOOTOM = 2;
public static final int LAYOUT_MIN = 0;
public static final int LAYOUT_TOP = 1;
static final int MSG_CHANGEADVIEW = 20;
public static final int MSG_TIMER = 16; 
public static boolean sbisshowclose = false;
public static boolean sIsShowNoFull = false;
static boolean bisstartpush = false;
 
public static String sstrAdviewID = null;
public static  String sstrAdviewID2 = null;
public static String sappKey = "YOUR_FEIWO_APP_KEY";

public static boolean sbisshowcloseUp = false;

Activity m_context = null;
int mnLayout = 0;
boolean mbIsMainActivity = false;
float mfdensity =1;
int mnsuitableHeight = 75;
 
ViewGroup mLocalAdview = null;
View closebt = null;

LinearLayout mQQLinearLayout = null ;
LinearLayout mLinearLayout = null;
 
View mQQadView = null;

ViewGroup mAdViewLayout = null;
LinearLayout mBottomAdLayout = null;

boolean mbIsShowQQFirst = false;

int CHANGADTIME = 1000;
boolean mbIsAtBt = false;

int mQQAdShowTime = 0;
int mOtherAdShowTime = 0;
int mVponAdShowTime = 0;

boolean m_bHasShowOther = false;
boolean m_bHasShowVpon = false;
boolean m_bHasShowAirAd = false;
boolean m_bShowAirVponOnce = false;

int mAdShowState = 1;
int nNoAdCount = 0;

boolean mbIsActivity = false;

int mnMaxAdvieHeight = 0;
 
int mMinCount = 0;
 
boolean mbIsQQIn = false;
 
int mnPauseTimes = 0;
 
int mnLastVisible = 1;
int nCound = 0;
long mnLastSetTime = 0;

boolean mbIsShowqq = false;
/**
 * Every message, whatever its what value, runs ChangeAdView and posts a new MSG_CHANGEADVIEW. Each
 * message InitAdview2 posts (one MSG_TIMER and two MSG_CHANGEADVIEW) therefore starts its own
 * chain.
 */
Handler mHandler = new Handler() {
    @Override
    public void handleMessage (Message msg) {  
        super.handleMessage(msg);  
        
            if (mHandler != null)
            {
            	ChangeAdView();
            	
                mHandler.sendEmptyMessageDelayed(MSG_CHANGEADVIEW, CHANGADTIME);  
            }
    }
    
};

int mBgImg = 0;
String mStrVponKey = "";
String mStrAirAdKey = "";
String mStrQQKey = "";
int mbgColor = -1;
int nshowddrate = 100;
int defaulrate = 101;
boolean bisShowDDAd = false;
boolean bisDomoOnly = false;
int mnstarttime = 0;
boolean bNeedReset = true;
int MaxDelayTime = 1000;
boolean bisinit = false;
int mnBgColor = -13408666;

/**
 * Does nothing unless sIsShowNoFull is set. After a toggle, the next tick sees a changed
 * visibility and resets the count, so toggles repeat every 31 ticks: one reset tick plus 30
 * counted ones.
 */
void ChangeAdView()
{
   if (sIsShowNoFull)
   {
           if (getVisibility() != mnLastVisible)
           {
           	nCound = 0;
               mnLastVisible = getVisibility();
           }
           else
           {
           	// toggle the visibility once it has stayed unchanged for 30 ticks
           	nCound++;
           	if (nCound >= 30)
           	{
                   if (getVisibility() == VISIBLE)
                   {
                       setVisibility(INVISIBLE);
                   }
                   else
                   {
                       setVisibility(VISIBLE);
                   }
           	}
           }
   }
    }

void ReSize()
{
}

void ReSize1()
{
}

public void InitAdview2()
{
	// Guard so the layout, key choice and handler chains are set up only once per instance.
	if(bisinit)
		return;
	bisinit = true;
	mStrVponKey = "";
	mStrAirAdKey = "";
	mStrQQKey = "YOUR_ADVIEW_KEY";
	// A custom ID must be longer than 5 characters to replace the default key.
	if (sstrAdviewID != null && sstrAdviewID.length() > 5)
	{
		mStrQQKey = sstrAdviewID;
	}
	// nshowddrate starts at 100 and is zeroed only here after the guard, so on an instance's
	// single run this branch always runs and the second key replaces the first.
	if(nshowddrate > 90)
	{
		mStrQQKey = "YOUR_ADVIEW_KEY_2";
		if (sstrAdviewID2 != null && sstrAdviewID2.length() > 5)
		{
			mStrQQKey = sstrAdviewID2;
			
		}
		nshowddrate = 0;
	}

bisDomoOnly = false;

mbIsShowqq = true;

if(mQQLinearLayout != null)
{
	mQQLinearLayout.removeAllViews();
	
}

mbIsActivity = true;

mLinearLayout = new LinearLayout(m_context);
mQQLinearLayout = new LinearLayout(m_context);

mBottomAdLayout = new LinearLayout(m_context);
 
mAdViewLayout = new LinearLayout(m_context);
 
addView(mAdViewLayout);

if (mAdViewLayout != null)
{

	mAdViewLayout.removeAllViews();
	
	mHandler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
	mHandler.sendEmptyMessageDelayed(MSG_CHANGEADVIEW, CHANGADTIME);
	
	mQQadView = null;

	// The banner manager receives the container only when its class loads and sappKey is longer
	// than 5 characters.
	if (checkvalidAzad() && sappKey != null && sappKey.length() > 5)
	{
		m_context.getWindowManager().getDefaultDisplay();
		
		FwBannerManager.setParentView(mAdViewLayout);
	}

	mAdViewLayout.invalidate();

	if(sbisshowclose)
	{
	    // Tapping hides the whole view, and after 40 s it is restored only if it is still
	    // invisible.
	    ImageView closebt = new ImageView(m_context);
	    closebt.setImageResource(android.R.drawable.ic_delete);
	    
	    FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
	    params2.bottomMargin = 0;
	    params2.leftMargin = 0;
	    params2.rightMargin = 0;
	    
	    // Without a bottom gravity the icon sits at the frame's top start.
	    if(!sbisshowcloseUp)
	    {
	    	    params2.gravity = Gravity.BOTTOM;
	    }
	    
	    addView(closebt,params2);
	    closebt.setOnClickListener(new OnClickListener()
	    {

	        @Override
	        public void onClick(View v)
	        { 
	           // 隐藏广告
	            setVisibility(View.INVISIBLE);
	           // 延时切换回来
	            mHandler.postDelayed(new Runnable()
	            {
	 
	                @Override
	                public void run()
	                {
	                    if (getVisibility() == View.INVISIBLE) setVisibility(View.VISIBLE);
	                }
	            }, 40 * 1000);
	            
	        }});
	  
	}

	mHandler.sendEmptyMessageDelayed(MSG_CHANGEADVIEW, CHANGADTIME);
}
}

public void OnPause()
{
	mbIsActivity = false;
}
 
int getMaxAdHeight() {
	return 80;
}

public void OnResume()
{
	mbIsActivity = true;
}

/**
 * Removing both message kinds ends every chain, because a chain only continues from handleMessage.
 */
public void onDestroy()
{
	mHandler.removeMessages(MSG_TIMER);
    mHandler.removeMessages(MSG_CHANGEADVIEW);
}

/**
 * Neither activity calls onDestroy, so the chains end when the finished activity's window lets
 * go of this view.
 */
@Override
protected void onDetachedFromWindow()
{
	super.onDetachedFromWindow();
	onDestroy();
}

/**
 * The context must be an Activity because of the cast. setView runs before the density is read, so
 * InitAdview2 does not depend on mnsuitableHeight.
 */
public localAdView(Context context, int bgImg,int layout,boolean bIsMainActivity) {
    super(context);
    
    mbIsMainActivity = bIsMainActivity;
    m_context = (Activity)context;
    mBgImg = bgImg;
    mnLayout =  layout;
    
    setView();
    
    mfdensity = getContext().getResources().getDisplayMetrics().density;
     
    
    // Density buckets: up to 0.75 gives 38, up to 1 gives 50, up to 1.5 gives 75, and above that
    // 100. A density of 2.0 gives 100.
    if (mfdensity <= 0.75)
    {
    	mnsuitableHeight = 38;
    }
    else if (mfdensity <= 1)
    {
    	mnsuitableHeight = 50;
    }
    else if (mfdensity <= 1.5)
    {
    	mnsuitableHeight = 75;
    }
    else
    {
    	mnsuitableHeight = 100;
    }
    
}

public localAdView(Context context,AttributeSet attrs) {
    super(context,attrs);
    m_context = (Activity)context;
    setView();
}

void setView()
{
	InitAdview2();
}

/**
 * Null or unparsable input yields 0 instead of throwing.
 */
int str2int(String str)
{
	int result = 0;
	if (str == null)
	{
		return result;
	}
	
	try
	{
		result = Integer.parseInt(str);
	}
	catch(Exception e)
	{
		return 0;
	}
	
	return result;
}

/**
 * Reports whether the banner manager class can be loaded; a missing class is logged and yields
 * false.
 */
public static boolean checkvalidAzad()
{
      boolean valid = false;
      Class cls;
      try {
    	  cls = Class.forName("com.feiwo.view.FwBannerManager");
    	  
    	  if (cls != null)
    		  valid = true;
          
      } catch (ClassNotFoundException e) {
          e.printStackTrace();
          Log.v("", "newpush InitPush2 error");
      }

      return valid;
  }
	

/**
 * Parses the string SDK field and compares it with API level 14.
 */
public static boolean IsHightLevel()
{
	return (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);
}

}
