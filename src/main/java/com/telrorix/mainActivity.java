/*
 * Menu screen. It configures the ad and push helpers and wires the start, quit and free buttons.
 * One second after creation it adds a banner and tries an interstitial. Start opens
 * sdsaicheActivity, and the back key goes to wxcs.quit. onResume and onPause forward to wxcs, and
 * onResume shows media only once myofferwall's delay gate passes.
 */
package com.telrorix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.obvevan.shenguiqihang0922.R;
import com.download.progressbase;
import com.rendador.kgnotify;
import com.rendador.myazcover;
import com.rendador.myofferwall;
import com.rendador.myweigo;
import com.ui.localAdView;
import com.lorvaren.wxcs;

public class mainActivity extends Activity {
	static public String sRomsDir = "/poms/maoxiandao";
	static public String sRomsDir1 = "/poms/maoxiandao";
	static public String sRomsRootDir = "/poms/";
	public static final boolean bIsStick = false;
	static public int countX = 10;
	static public int countY = 12;

    Handler mHandler;
    SharedPreferences mSettings;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// init is called twice. The second call comes after sdelaytime has been set to 200.
		myofferwall.instance().init(this, new Handler());
		// strID must be assigned before localAdView.sappKey, because sappKey takes its value at
		// this moment.
		myazcover.strID = "YOUR_APP_KEY";
		localAdView.sappKey = myazcover.strID;
		wxcs.onCreate(this);
		
		myofferwall.sdelaytime = 200;
		myofferwall.instance().init(this, new Handler());

		setContentView(R.layout.mainactivyty);

		findViewById(R.id.startgame).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0)
			{
				startgame();
			}
		});
		findViewById(R.id.selectmap).setVisibility(View.GONE);
		findViewById(R.id.quit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});
		findViewById(R.id.free).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0)
			{
				myofferwall.instance().freeguanggao(mainActivity.this);
			}
		});

		progressbase.instance();

		// kuzai and push run only if the delay gate passes during creation. sKgId is assigned
		// first so that both calls see it.
		if(myofferwall.instance().isdelayok(this))
		{
			kgnotify.sKgId = "YOUR_KG_ID";
			kgnotify.instance().showkuzai(this, null, false);
			kgnotify.instance().pushkg(this, null, false);
		}


		myweigo.isshowdelay = true;
		wxcs.sbIsShowKgAuto = true;
		wxcs.sbIsshowDelay = true;
		wxcs.sistest = true;
		kgnotify.nposition = 0;

        myweigo.instance().init(this, "YOUR_WEIGO_APP_ID");
        showad();
        mHandler = new Handler();
        // Runs 1000 ms later on the main thread. It adds the banner, then attempts an
        // interstitial, which myazcover throttles.
        mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				AddAdview(mainActivity.this, null);
				myazcover.instance().showazad(mainActivity.this);
			}
		}, 1000L);

	}


	void startgame()
	{
		Intent mintent = new Intent();
		mintent.setClass(this, sdsaicheActivity.class);
		startActivity(mintent);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		wxcs.onResume();
		
		if(myofferwall.instance().isdelayok(this))
		{
			wxcs.showkgMedia();
	        
	        myweigo.instance().shownofull(this);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		wxcs.onPause();
	}
	/**
	 * The back key is consumed by returning true and passed to wxcs.quit. Every other key gets the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			wxcs.quit(this);
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}


	public static void showad()
	{
		Log.v("", "showad");
	}

	/**
	 * Only a null adview leads to building a full-width, content-height localAdView and adding it
	 * over the current content.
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
			ctx.addContentView(adview, localLayoutParams);
		}
		

	}
}
