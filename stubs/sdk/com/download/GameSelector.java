// Stand-in for the outside download SDK's "more games" screen: an activity showing a plain TextView.
package com.download;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class GameSelector extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv = new TextView(this);
		tv.setText("More games");
		setContentView(tv);
	}
}
