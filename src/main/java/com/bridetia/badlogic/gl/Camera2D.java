package com.bridetia.badlogic.gl;

import com.bridetia.badlogic.framework.GLGraphics;
import com.bridetia.badlogic.math.Vector2;

/**
 * The 48x80 world that every screen shows on the whole view, origin lower left.
 */
public final class Camera2D {

	static final float FRUSTUM_WIDTH = 48;
	static final float FRUSTUM_HEIGHT = 80;

	final GLGraphics glGraphics;

	public Camera2D(GLGraphics glGraphics) {
		this.glGraphics = glGraphics;
	}

	/** Turns a point in view pixels (origin top left) into world units, in place. */
	public void touchToWorld(Vector2 touch) {
		touch.x = touch.x / glGraphics.getWidth() * FRUSTUM_WIDTH;
		touch.y = (1 - touch.y / glGraphics.getHeight()) * FRUSTUM_HEIGHT;
	}
}
