package com.bridetia.badlogic.gl;

/**
 * Key frames shown 0.08 s each; after the last one the animation holds on it.
 */
public final class Animation {

	static final float FRAME_DURATION = 0.08f;

	final TextureRegion[] keyFrames;

	public Animation(TextureRegion[] keyFrames) {
		this.keyFrames = keyFrames;
	}

	public TextureRegion getKeyFrame(float stateTime) {
		int frame = (int) (stateTime / FRAME_DURATION);
		return keyFrames[Math.min(frame, keyFrames.length - 1)];
	}
}
