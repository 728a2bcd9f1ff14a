/*
 * Gates game features behind an activation key and a points offer wall, and reads one stored
 * "myconfig" string whose character positions switch single ad and offer features on or off. A
 * lazily created singleton holds a Handler and a Context, and the dialog and preference helpers
 * fall back on that Context when none is passed. canfreeplay and freeguanggao check the key
 * through MyCoder and otherwise show a dialog that leads to showwall or free. doFree posts a
 * purchase result back through mHandler. Every value is persisted in the default
 * SharedPreferences.
 */
package com.rendador;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.base.MyCoder;

public class myofferwall{
	static myofferwall _instance = null;
	Handler mHandler=null;
	Context mActivity=null;
	/**
	 * Point balance that is printed into the activation dialogs.
	 */
	float mfyeeng = 0;
	public static String sStrMdId = "";
	public static String sStrMdMIMA = "";
	public static boolean sShowMDdelay = false;
	/**
	 * Seconds that must pass after the first recorded startup before isdelayok returns true, when
	 * the delay is not turned off by config.
	 */
	public static int sdelaytime = 300;
	
	public static myofferwall instance(){
		if(_instance==null) _instance = new myofferwall();
		return _instance;
	}
	
	public void init(final Activity activity,final Handler handler){
	}
	
	public boolean checkvalid(){
		return false;
	}
	
	
	public void chaxun(final Context context){};
	public void free(final Activity activity){}
	public void showwall(final Context activity) {}

	/**
	 * Posts the dialog to mHandler so it is shown on that handler's thread; it returns quietly if
	 * either the handler or the context is null, and any exception from show() is swallowed.
	 */
	private void showMessageBox(final Context context,final String title,final String msg){
		if(mHandler==null || context==null) return;
		mHandler.post(new Runnable() {
			public void run() {
				try{
				new Builder(context)
				.setTitle(title)
				.setMessage(msg)
				.setNegativeButton("确定", null)
				.show();
				}catch(Exception ex){
				}
			}
		});		
	}
	/**
	 * Returns true when gating is off or the key is valid. Otherwise it shows a three-button
	 * dialog and returns false at once, without waiting for a choice: one button opens the wall,
	 * one calls free, and one only dismisses. The dialog is built on mActivity, not on the passed
	 * activity.
	 */
	public boolean canfreeplay(final Activity context){
		if(checkvalid()== false ){
			return true;
		}
		if(MyCoder.instance().isKeyValid(context)){
			return true;
		}
		new Builder(mActivity)
		.setTitle("游戏尚未激活")
		.setMessage("只需要获取50积分即可激活，你当前的积分为:"+mfyeeng)
		.setNegativeButton("获取积分", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				showwall(context);
			}})
		.setNeutralButton("激活", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					free(context);
				}})
		.setPositiveButton("以后再说", null ).show();
		return false;
	}
	
	/**
	 * Same gate as canfreeplay, except that a valid key also shows a confirmation with the
	 * remaining points before it returns true.
	 */
	public boolean freeguanggao(final Activity context){
		if(checkvalid()== false ){
			return true;
		}
		if(MyCoder.instance().isKeyValid(context)){
			new Builder(mActivity)
			.setTitle("激活成功")
			.setMessage("你已经免除广告，剩余积分为:"+mfyeeng)
			.setPositiveButton("确定", null ).show();
			return true;
		}
		new Builder(mActivity)
		.setTitle("游戏尚未激活")
		.setMessage("只需要获取50积分即可免除广告，你当前的积分为:"+mfyeeng)
		.setNegativeButton("获取积分", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				showwall(context);
			}})
		.setNeutralButton("激活", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				free(context);
			}})
			.setPositiveButton("以后再说", null ).show();
		return false;
	}
	
	
	/**
	 * On success it shows a message, asks MyCoder for a key lasting nmonths, and adds 50 to the
	 * stored "youmipoint" count. On failure it shows a dialog that can open the offer wall.
	 */
	void _doFree(final Activity ctx,boolean okbuy,int nmonths){
		if(okbuy==true){
			showMessageBox(ctx,"免广告成功","谢谢您的支持，重启后生效");
			MyCoder.instance().getKey(ctx,nmonths);
			int count = getIntPreferencesValue(mActivity, "youmipoint", 0);
			SaveIntPreference(mActivity, "youmipoint", count+50);
		}else{
			new Builder(mActivity)
			.setTitle("积分消费失败")
			.setMessage("您的积分余额不足")
			.setNegativeButton("获取积分", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					showwall(ctx);
				}})
			.setPositiveButton("以后再说", null ).show();
		}
	}
	
	/**
	 * mHandler must be non-null before this is called, because post is called on it directly; the
	 * work runs later on the handler's thread, not inside this call.
	 */
	void doFree(final Activity ctx,final boolean okbuy,final int nmonths){
		mHandler.post(new Runnable() {
			public void run() {
				_doFree(ctx,okbuy,nmonths);
			}
		});
	}
	
	/**
	 * A null context falls back to mActivity, and if that is also null nothing is saved; the same
	 * rule holds for the other three save helpers.
	 */
	public void SaveStringPreference(Context context,final String key,final String strvalue){
		if(context==null) context = mActivity;
		if(context==null) return;
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences (context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, strvalue);
		// commit() writes synchronously, so the value is on disk once this returns.
		editor.commit();
	}
	
	public void SaveBoolPreference(Context context,final String key,final Boolean value){
		if(context==null) context = mActivity;
		if(context==null) return;
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences (context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public void SaveDoublePreference(Context context,final String key,final Float value){
		if(context==null) context = mActivity;
		if(context==null) return;
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences (context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putFloat(key, value);
		editor.commit();
	}
	
	public void SaveIntPreference(Context context,final String key,final int value){
		if(context==null) context = mActivity;
		if(context==null) return;
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences (context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	//--------------------------------------------
	
	public String getPreferencesValue(Context context,final String key,final String szdefault){
		// A null context falls back to mActivity, and if both are null the default is returned
		// without reading; the other getters behave the same way.
		if(context==null) context = mActivity;
		if(context==null) return szdefault;
		SharedPreferences defaultPS = PreferenceManager.getDefaultSharedPreferences(context);
		String szvalue = defaultPS.getString(key, szdefault);
		return szvalue;
	}
	
	public int getIntPreferencesValue(Context context,final String key,final int szdefault){
		if(context==null) context = mActivity;
		if(context==null) return szdefault;
		SharedPreferences defaultPS = PreferenceManager.getDefaultSharedPreferences(context);
		return defaultPS.getInt(key, szdefault);
	}
	
	public Float getDoublePreferencesValue(Context context,final String key,final Float szdefault){
		if(context==null) context = mActivity;
		if(context==null) return szdefault;
		SharedPreferences defaultPS = PreferenceManager.getDefaultSharedPreferences(context);
		return (defaultPS.getFloat(key, szdefault));
	}
	
	public boolean getBoolPreferencesValue(Context context,final String key,final Boolean szdefault){
		if(context==null) context = mActivity;
		if(context==null) return szdefault;
		SharedPreferences defaultPS = PreferenceManager.getDefaultSharedPreferences(context);
		return (defaultPS.getBoolean(key, szdefault));
	}

	
	
	
	/**
	 * Returns true (force points) when config is empty or its first char is not '0'. The next
	 * digits set how many free plays are allowed, with char 3 as tens and char 2 as units. For
	 * example "1012..." gives "2"+"1" = 21, so the first 21 calls each bump "freecount" and return
	 * false.
	 */
	public boolean Isforcejifen(Context context){
		boolean bret = false;
		String config = getPreferencesValue(context, "myconfig", "0000000000");
		if(config==null || config.length()<=0 || config.charAt(0)!='0'){
			bret = true;
			if(config!=null && config.length()>2){
				// digits 2 and 3 of the config give the number of free plays
				String szsend = ""+config.charAt(2);
				if(config.length()>3 ) szsend = config.charAt(3) +szsend;;
				
				int nsend = 0;
				try{
					// A non-digit leaves nsend at 0, so no free plays are granted.
					nsend = Integer.parseInt(szsend);
				}catch(Exception ex){
					
				}
				
				int nSendhavesend = getIntPreferencesValue(context,"freecount",0);
				if(nSendhavesend<nsend){
					nSendhavesend ++;
					SaveIntPreference(context,"freecount",nSendhavesend);
					bret = false;
				}
			}
		}
		return bret;
	}
	
	/**
	 * Returns false only when char 9 is '4'; a config of ten chars or fewer counts as shown.
	 */
	public boolean Isshowvgao(Context context){
		boolean bret = false;
		String config = getPreferencesValue(context, "myconfig", "0000002000");
		if(config==null || config.length()<=9){
			bret = true;
		}else if(config.charAt(9)!='4'){
			bret = true;
		}
		return bret;
	}

/**
 * True only when char 6 is '2'. The saved default "0000002000" has '2' there, so this is true
 * until a config is stored.
 */
public boolean Isshowyjf(Context context){
		        boolean bret = false;
        String config = getPreferencesValue(context, "myconfig", "0000002000");
        if(config!=null && config.length()>6){
                    if(config.charAt(6)=='2'){
                        bret = true;
                    }
		}
		return bret;
	}

	/**
	 * A nonzero char 7 skips the delay. Otherwise the first call stores the current time in
	 * seconds and returns false, and later calls return true only once more than sdelaytime
	 * seconds separate now from that stored time: with stored 1000, a call at 1200 gives false and
	 * one at 1400 gives true. With no usable context nothing is stored, so every call returns
	 * false.
	 */
	public boolean isdelayok(Context context) {
		boolean bret = true;
		String config = getPreferencesValue(context, "myconfig", "0000000000");
		if(config!=null && config.length()>7 ) {
			if(!(""+config.charAt(7)).equals("0"))  return true;
		}
		int timenow = (int)(System.currentTimeMillis()/1000);
		
		int timelast = getIntPreferencesValue(context, "startup", 0);
		if(timelast==0){
			SaveIntPreference(context, "startup", timenow);
			bret = false;
		}else if(Math.abs((timelast-timenow))>sdelaytime){
			
		}else{
			bret = false;
		}
		return bret;
	}
	
	/**
	 * True only when char 1 of the config is '1'; the next three methods test chars 4, 5 and 6 the
	 * same way.
	 */
	public boolean Isshowmoreg(Context context) {
		boolean bret = false;
		String config = getPreferencesValue(context, "myconfig", "0000000000");
		if(config!=null && config.length()>1 && (""+config.charAt(1)).equals("1"))  return true;
		return bret;
	}
	
	public boolean Isshowkuzai(Context context) {
		boolean bret = false;
		String config = getPreferencesValue(context, "myconfig", "0000000000");
		if(config!=null && config.length()>4 && (""+config.charAt(4)).equals("1"))  return true;
		return bret;
	}
	
	public boolean Isshowkumiedia(Context context) {
		boolean bret = false;
		String config = getPreferencesValue(context, "myconfig", "0000000000");
		if(config!=null && config.length()>5 && (""+config.charAt(5)).equals("1"))  return true;
		return bret;
	}
	
	/**
	 * Shares char 6 with Isshowyjf, which wants '2' there, so at most one of the two can be true.
	 */
	public  boolean Isshowkg(Context context) {
		boolean bret = false;
		String config = getPreferencesValue(context, "myconfig", "0000000000");
		if(config!=null && config.length()>6 && (""+config.charAt(6)).equals("1"))  return true;
		return bret;
	}

	public boolean checkmdvalid()
	{
		return false;
	}
	public boolean showmdmedia(final Context context){
		if(checkmdvalid()== false  ) return false;
		// When sShowMDdelay is set, the startup delay from isdelayok must have passed as well.
		if(sShowMDdelay==true && isdelayok(context)==false ) return false;
		return false;
	}
	
	//初始化
	void initmd(final Activity activity){
		if(checkmdvalid()== false) return ;
	}
	
}
