/*
 * Static holder for one media view and the Context it was created for. addyjfMedia records the
 * activity and supplies or creates the container view. showmedia goes through a chain of gates:
 * the startup delay, config char 6 via myofferwall, no valid MyCoder key, isyjfOk, an existing
 * view, and the same context as recorded.
 */
package com.rendador;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.base.MyCoder;

public class yjfbase{

	static public	Context	sComtext	= null;
	static public boolean sbIsautostart=false;
	static public boolean sbIsShowdelay = false;
	static public int sbIsVilid = 0;
	static Handler mHandler = null;
  	public static View yjflinearLayout= null;
	
	
	/**
	 * When no view is passed, it adds a LinearLayout 600 px high as extra content on the activity;
	 * either way the view is kept in yjflinearLayout.
	 */
	static public View addyjfMedia(Activity context,View v){
		sComtext = context;
		if(isyjfOk()==false) return null;
		if(v==null){
			v = new LinearLayout(context);
			context.addContentView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,600));
			yjflinearLayout = v;
		}else{
			yjflinearLayout = v;
		}
		return v;
	}
	
	/**
	 * Removes any pending message 120 before queuing a new one 20 seconds later, so only one is
	 * waiting at a time.
	 */
	static public	void clear(){
		if(mHandler!=null){
			mHandler.removeMessages(120);
			mHandler.sendEmptyMessageDelayed(120,20000);
		}
	}
	
	static public	void destroy(){
		if(mHandler!=null) mHandler.removeMessages(120);
		if(sComtext!=null && isyjfOk() ){
		}
	}
	
	static public  void inityjfMedia(Activity context,String szid,String szkey,String szklass,boolean bIsautostart){
		sComtext = context;
		sbIsautostart = bIsautostart;
		if(isyjfOk()==false) return ;
	}
	
	static public boolean isyjfOk(){
		if(sbIsVilid<2) return false;
		return false;
	}
	
	static public void showmedia(final Context context,final View v){
		if(sbIsShowdelay==true && myofferwall.instance().isdelayok(context)==false ) return ;
		// Reads config through the recorded sComtext, not through the passed context.
		if(myofferwall.instance().Isshowyjf(sComtext)==false) return ;
		if(MyCoder.instance().isKeyValid(context)) return;
		if(isyjfOk()==false ) return;
		if(yjflinearLayout==null) return ;
		// Only the context recorded by addyjfMedia or inityjfMedia may show the media.
		if(context!=sComtext) return;
		localtility.Log("", "showmedia "+yjflinearLayout);
	}
}
