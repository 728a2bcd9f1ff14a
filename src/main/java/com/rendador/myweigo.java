/*
 * Lazily created singleton holding static display settings such as the delay and ID. shownofull
 * hands the request to myazcover and always reports true. canshownext and setCpPosition return at
 * once when isvalid is false.
 */
package com.rendador;

import android.content.Context;
import android.os.Handler;

public class myweigo {
	static myweigo _instance = null;
	Handler mHandler=null;
	static public boolean isshowdelay = true;
	static public boolean isalaitop = true;
	static public String strID = "YOUR_WEIGO_APP_ID";
	static public int sdelaytime = 10;
	/**
	 * Time of the last shown item.
	 */
	long mlastshow =  0;
	public static myweigo instance(){
		if(_instance==null) _instance = new myweigo();
		return _instance;
	}
	
	
	
	public void init(Context context,String szid){
		
	}
	
	public boolean isvalid(){
		return false;
	}
	public void setOnFinishShowCpReceiver(Context context){
		
	}
	


	
	public void canshownext(Context context){
		if(isvalid() == false ) return;
		
		
	}
	
	
	public boolean shownofull(final Context context){
		myazcover.instance().showazad(context);
 		return true;
	}
	
	
	interface myOnFinishShowCpReceiver {

	}
	
	public void setCpPosition(Context context,int leftmargin,int topmargin){
		if(isvalid() == false ) return;
	
	}
	
	
	
}
