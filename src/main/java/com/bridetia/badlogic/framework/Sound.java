/*
 * Plays a single SoundPool sound at full volume on both channels, once, at normal rate, returning
 * its stream ID or -1 when no pool was given.
 */
package com.bridetia.badlogic.framework;

import android.media.SoundPool;

public final class Sound {
	
	/** Fields **/
	
	int soundId;
	SoundPool soundPool;
    
    /** Constructor **/
    
    public Sound(SoundPool soundPool, int soundId) {
		super();
		this.soundId = soundId;
		this.soundPool = soundPool;
	}

	/** Methods - Public **/

	
    public final int play() {
    	
    	return (soundPool == null) ? -1 : soundPool.play(soundId, 1, 1, 0, 0, 1);
    }
    
    public final void dispose() {
    	soundPool.unload(soundId);
    }
	
}
