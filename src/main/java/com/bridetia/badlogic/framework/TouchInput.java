/*
 * A touch listener that also hands out the touch events collected since the previous request.
 */
package com.bridetia.badlogic.framework;

import android.view.View;

import java.util.List;

public interface TouchInput extends View.OnTouchListener {

	public List<TouchEvent> getTouchEvents();
	
}
