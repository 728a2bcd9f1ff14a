/*
 * While the activity is created, yjfbase.addyjfMedia builds a view (null as second argument) and
 * yjfbase.showmedia receives it.
 */
package com.lorvaren;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.rendador.yjfbase;

public class mypause extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		View v = yjfbase.addyjfMedia(this, null);
		yjfbase.showmedia(this, v);
	}
}
