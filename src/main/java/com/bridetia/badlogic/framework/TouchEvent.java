package com.bridetia.badlogic.framework;

/**
 * One touch, in view pixels. type is 0 down, 1 up, 2 drag; pointer is the finger's index and
 * delay holds a touch back while it is above 0.
 */
public final class TouchEvent {

	public int type;
	public int x;
	public int y;
	public int pointer;
	public int delay;
}
