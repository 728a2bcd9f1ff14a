package com.bridetia.badlogic.framework;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL view and the GL10 handed to the renderer for its current surface.
 */
public final class GLGraphics {

	final GLSurfaceView glView;
	GL10 gl;

	GLGraphics(GLSurfaceView glView) {
		this.glView = glView;
	}

	public GL10 getGL() {
		return gl;
	}

	public int getWidth() {
		return glView.getWidth();
	}

	public int getHeight() {
		return glView.getHeight();
	}
}
