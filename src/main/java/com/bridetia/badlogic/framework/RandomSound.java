/*
 * Plays one of a group of SoundPool sounds picked at random, and passes stop, pause and resume
 * through for the stream ID a play returned.
 */
package com.bridetia.badlogic.framework;

import android.media.SoundPool;

public final class RandomSound {
	
	
	/** Fields **/
	
	int[] soundIds;
	SoundPool soundPool;
    
    /** Constructor **/
    
    public RandomSound(SoundPool soundPool, int[] soundIds) {
		super();
		this.soundIds = soundIds;
		this.soundPool = soundPool;
	}

	/** Methods - Public **/

	
    public final int play() {
    	
    	// Math.random() is below 1, so with 8 IDs a draw of 0.99 picks index 7; returns -1 when
    	// there is no pool.
    	return (soundPool == null) ? -1 : soundPool.play(soundIds[(int) (Math.random() * soundIds.length)], 1, 1, 0, 0, 1);
    }
    
    public final void stop(int streamId) {
    	soundPool.stop(streamId);
    }
    
    public final void dispose() {
    	for (int i = 0; i < soundIds.length; i++) {
    		soundPool.unload(soundIds[i]);
    	}
    }

	public final void pause(int streamId) {
		soundPool.pause(streamId);
	}

	public final void resume(int streamId) {
		soundPool.resume(streamId);
	}
	
}
