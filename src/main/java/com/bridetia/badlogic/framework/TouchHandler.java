/*
 * Records touches on a view as pooled TouchEvent records with scaled coordinates, and keeps the
 * latest position and whether a finger is down. onTouch appends each event to a buffer;
 * getTouchEvents returns the previous batch to the pool, moves the buffered events into the list
 * it hands back and empties the buffer. Both lock on the handler, so a touch arriving during the
 * swap lands in the next batch.
 */
package com.bridetia.badlogic.framework;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class TouchHandler implements TouchInput {
	
	/** Fields **/
	
	int touchX;
	int touchY;
	boolean isTouched;
	List<TouchEvent> touchEvents;
	List<TouchEvent> touchEventBuffer;
	
	float scaleX;
	float scaleY;
	Pool touchEventPool;
	
	/** Constructors **/
	
	public TouchHandler(View view)
	{
		touchEvents = new ArrayList<TouchEvent>();
		touchEventBuffer = new ArrayList<TouchEvent>();
		touchEventPool = new Pool(new TouchEventFactory(this));
		view.setOnTouchListener(this);
		scaleX = 1.0f;
		scaleY = 1.0f;
	}
	
	/** Methods - Public **/
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		
		synchronized (this) {
			TouchEvent touch = (TouchEvent) touchEventPool.obtain();
			// 0 is down, 2 move, 1 up or cancel; any other action leaves the type the obtained
			// event already had.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touch.type = 0;
				this.isTouched = true;
				break;
			case MotionEvent.ACTION_MOVE:
				touch.type = 2;
				this.isTouched = true;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				touch.type = 1;
				this.isTouched = false;
				break;
			}
			touch.x = this.touchX = (int) (event.getX() * scaleX);
			touch.y =  this.touchY = (int) (event.getY() * scaleY);
			touchEventBuffer.add(touch);
			
			return true;
		}
	}

	@Override
	public final List<TouchEvent> getTouchEvents() {

		synchronized (this) {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				// The list given out by the previous call is recycled here, so a caller must
				// finish with its events before asking again.
				touchEventPool.free(touchEvents.get(i)); // add old touchEvents to pool
			}
			touchEvents.clear();
			touchEvents.addAll(touchEventBuffer); // copy touchEventBuffer into touchEvents
			touchEventBuffer.clear(); // clear touchEventBuffer
			return touchEvents;
		}
	}

}
