/*
 * The image is decoded from the assets, uploaded under a newly generated GL texture name with
 * linear filtering, and its pixel size is recorded. TextureRegion uses that size to turn pixels
 * into texture coordinates. The constructor loads at once, so glGraphics must already hold the
 * current GL.
 */
package com.bridetia.badlogic.gl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.bridetia.badlogic.framework.GLGraphics;
import com.bridetia.badlogic.framework.Game;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image from the assets folder as a GL texture. A lost GL context takes the texture with it;
 * reload() uploads the image again.
 */
public final class Texture {

	final GLGraphics glGraphics;
	final AssetManager assets;
	final String fileName;
	int textureId;
	int width;
	int height;

	public Texture(Game game, String fileName) {
		this.glGraphics = game.getGLGraphics();
		this.assets = game.getAssets();
		this.fileName = fileName;
		reload();
	}

	public void reload() {
		GL10 gl = glGraphics.getGL();
		int[] textureIds = new int[1];
		// Every call takes a fresh texture name, so after a lost context textureId refers to the
		// newly uploaded image.
		gl.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];
		try {
			InputStream in = assets.open(fileName);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// Unbinding here leaves the choice of texture to bind(), which beginBatch calls.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			// The pixels now live in GL, so the bitmap is released once its width and height have
			// been read.
			bitmap.recycle();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
	}

	void bind() {
		glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
