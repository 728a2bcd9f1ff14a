/*
 * Game screen built on BlockShiftGame. It sets the same ad keys and flags as the menu. Ten seconds
 * after creation it adds a bottom-aligned banner and attempts an interstitial. onResume shows
 * media through myweigo before the base resume runs.
 */
package com.telrorix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bridetia.cratesondeck.BlockShiftGame;
import com.rendador.kgnotify;
import com.rendador.myazcover;
import com.rendador.myofferwall;
import com.rendador.myweigo;
import com.ui.localAdView;
import com.lorvaren.wxcs;

public class sdsaicheActivity extends BlockShiftGame
{

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}

	Handler mHandler = new Handler();
	View mAdView = null;

	public void postMessageOnWall(String message)
	{

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// strID is set before its value is copied into localAdView.sappKey.
		myazcover.strID = "YOUR_APP_KEY";
		localAdView.sappKey = myazcover.strID;
		wxcs.onCreate(this);
		myofferwall.instance().init(this, new Handler());
		myofferwall.sdelaytime = 200;
		
		kgnotify.nposition = 0;

		localAdView.sIsShowNoFull = false;
		localAdView.sbisshowclose = true;
		wxcs.sbIsshowDelay = true;
        
        // Waits 10,000 ms, ten times the menu's delay, before adding the banner and trying the
        // interstitial.
        mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				AddAdview(sdsaicheActivity.this, null);
				myazcover.instance().showazad(sdsaicheActivity.this);
			}
		}, 10000L);

        myweigo.instance().init(this, "YOUR_WEIGO_APP_ID");

	}

	@Override
	public void onResume()
	{
		myweigo.instance().shownofull(this);
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * System.exit(0) after the base cleanup ends the whole process. Other activities and pending
	 * callbacks on mHandler, including the delayed banner, end with it.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
        System.exit(0);
	}

	/**
	 * Matches the menu's helper, except that gravity BOTTOM pins the banner to the bottom edge of
	 * the screen.
	 */
	public static void AddAdview(Activity ctx,View adview)
	{
		if(ctx==null)return;
		if(adview==null)
 	{
			adview = new localAdView(ctx, null);
			FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			localLayoutParams.bottomMargin = 0;
			localLayoutParams.gravity = Gravity.BOTTOM;
			ctx.addContentView(adview, localLayoutParams);	

 	}
		

	}
	public void toStart()
	{
		// This adds an empty wrap-sized layout over the current content.
		LinearLayout localLinearLayout = new LinearLayout(this);
		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		localLinearLayout.invalidate();
		this.addContentView(localLinearLayout, localLayoutParams);
	}

	public void ShowFacebook()
	{

	}
	
	
}
