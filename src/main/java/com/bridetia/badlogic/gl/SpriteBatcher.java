/*
 * Each sprite's four corners are collected as x, y, u, v floats in a Java array. endBatch copies
 * them into a direct buffer and draws every quad with one glDrawElements call over an index buffer
 * built once in the constructor. beginBatch binds the texture and resets both counts, so draw
 * calls belong between beginBatch and endBatch. A batch holds up to maxSprites sprites.
 */
package com.bridetia.badlogic.gl;

import com.bridetia.badlogic.framework.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Gathers sprites of one texture between beginBatch and endBatch and draws them with a single
 * call. Sprites are given by centre and size in world units; a negative width mirrors the sprite.
 */
public final class SpriteBatcher {

	final GLGraphics glGraphics;
	/**
	 * Each sprite has four vertices of four floats each; for example, maxSprites 100 gives 1600
	 * floats.
	 */
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	int bufferIndex;
	int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		verticesBuffer = new float[maxSprites * 4 * 4];
		// GL reads the buffer outside the Java heap, so it is direct and in native byte order, at
		// 4 bytes per float.
		vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		short[] quadIndices = new short[maxSprites * 6];
		// Quad vertices j to j+3 become the triangles (j, j+1, j+2) and (j+2, j+3, j), so each
		// sprite uses six indices.
		for (int i = 0, j = 0; i < quadIndices.length; i += 6, j += 4) {
			quadIndices[i] = (short) j;
			quadIndices[i + 1] = (short) (j + 1);
			quadIndices[i + 2] = (short) (j + 2);
			quadIndices[i + 3] = (short) (j + 2);
			quadIndices[i + 4] = (short) (j + 3);
			quadIndices[i + 5] = (short) j;
		}
		indices = ByteBuffer.allocateDirect(quadIndices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		// flip sets the limit to the filled length and moves the position back to 0, ready for GL
		// to read.
		indices.put(quadIndices).flip();
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		GL10 gl = glGraphics.getGL();
		vertices.clear();
		// Only the first bufferIndex floats are copied, which are the ones written since
		// beginBatch.
		vertices.put(verticesBuffer, 0, bufferIndex);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		// The stride is 16 bytes because a vertex is four floats. Position 0 starts the xy pairs
		// and position 2 the uv pairs of the same buffer.
		gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertices);
		indices.position(0);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		// Lower corners take v2 and upper corners v1, because region v grows downward in the
		// texture while world y grows upward. A negative width swaps the left and right u, which
		// mirrors the sprite.
		addVertex(x - halfWidth, y - halfHeight, region.u1, region.v2);
		addVertex(x + halfWidth, y - halfHeight, region.u2, region.v2);
		addVertex(x + halfWidth, y + halfHeight, region.u2, region.v1);
		addVertex(x - halfWidth, y + halfHeight, region.u1, region.v1);
		numSprites++;
	}

	/** Draws the sprite turned counter-clockwise by angle degrees about its centre. */
	public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		float rad = (float) Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		// Each corner offset (±halfWidth, ±halfHeight) is rotated by cos and sin and then added to
		// the centre. At angle 0 this gives the same corners as the unrotated drawSprite.
		addVertex(x - halfWidth * cos + halfHeight * sin, y - halfWidth * sin - halfHeight * cos, region.u1, region.v2);
		addVertex(x + halfWidth * cos + halfHeight * sin, y + halfWidth * sin - halfHeight * cos, region.u2, region.v2);
		addVertex(x + halfWidth * cos - halfHeight * sin, y + halfWidth * sin + halfHeight * cos, region.u2, region.v1);
		addVertex(x - halfWidth * cos - halfHeight * sin, y - halfWidth * sin + halfHeight * cos, region.u1, region.v1);
		numSprites++;
	}

	public void drawRotatedSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
		drawSprite(x, y, width, height, angle, region);
	}

	/**
	 * bufferIndex moves forward by 4 per vertex, so after n sprites it stands at 16n.
	 */
	void addVertex(float x, float y, float u, float v) {
		verticesBuffer[bufferIndex++] = x;
		verticesBuffer[bufferIndex++] = y;
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}
}
