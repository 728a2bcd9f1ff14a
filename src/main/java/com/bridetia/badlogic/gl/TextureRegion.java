package com.bridetia.badlogic.gl;

/**
 * A rectangle of a texture, given in its pixels (origin top left) and kept as texture
 * coordinates. The coordinates fit any texture of the same size, whichever one is bound.
 */
public final class TextureRegion {

	final float u1;
	final float v1;
	final float u2;
	final float v2;

	public TextureRegion(Texture texture, float x, float y, float width, float height) {
		u1 = x / texture.width;
		v1 = y / texture.height;
		u2 = u1 + width / texture.width;
		v2 = v1 + height / texture.height;
	}
}
