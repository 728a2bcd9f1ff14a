package com.bridetia.cratesondeck;

import android.os.Bundle;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.badlogic.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BlockShiftGame extends Game {
	
	/** Fields **/
	
	boolean firstFrame = true;

	/** Methods - Overrides **/
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// GameHandler keeps only a weak reference to this activity.
		handler = new GameHandler(this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onPause() {
		// When finishing, all music and sounds are released once, and disposed blocks a second
		// release. Otherwise only the current music is paused.
		if (isFinishing()) {
			if (!Assets.disposed) {
				try {
					Assets.menuMusic.dispose();
					Assets.gameMusic.dispose();
					Assets.lastMusic.dispose();
					Assets.soundFail.dispose();
					Assets.soundWin.dispose();
					Assets.soundSnap09.dispose();
					Assets.soundTick.dispose();
					Assets.soundSnap01.dispose();
					Assets.soundExplosion.dispose();
					Assets.slideSounds.dispose();
					Assets.hitSounds.dispose();
					
					// Set only when every release succeeds. An IllegalStateException leaves it
					// false, so a later onPause tries again.
					Assets.disposed = true;
				} catch (IllegalStateException e) {
					
				}
			}
		} else if (Assets.currentMusic != null && !Assets.disposed) {
			try {
				Assets.pauseMusic();
			} catch (IllegalStateException e) {
				
			}
		}
		super.onPause();
	}
	

	@Override
	public final Screen getStartScreen() {
		return new SplashScreen(this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		// The first surface creation loads nothing here. Later ones mean the GL context was
		// recreated, and a non-null textureA shows assets were loaded before.
		if (firstFrame) {
			firstFrame = false;
		} else if (Assets.textureA != null) {
			// the GL context was recreated, so textures and sounds are loaded again
			Assets.textureF.reload();
			Assets.textureG.reload();
			Assets.textureJ.reload();
			Assets.textureA.reload();
			Assets.textureB.reload();
			Assets.textureC.reload();
			Assets.textureE.reload();
			Assets.textureD.reload();
			Assets.textureH.reload();
			Assets.textureI.reload();
			
			
			Assets.soundFail = getAudio().newSound("fail.ogg");
			Assets.soundWin = getAudio().newSound("win01.ogg");
			Assets.soundSnap09 = getAudio().newSound("snap09.ogg");
			Assets.soundSnap01 = getAudio().newSound("snap01.ogg");
			Assets.soundTick = getAudio().newSound("tick01.ogg");
			Assets.soundExplosion = getAudio().newSound("explosion04.ogg");
			Assets.slideSounds = getAudio().newRandomSound("slide01.ogg", "slide02.ogg", "slide03.ogg",
					"slide04.ogg", "slide05.ogg", "slide06.ogg", "slide07.ogg", "slide08.ogg");
			Assets.hitSounds = getAudio().newRandomSound("hit01.ogg", "hit02.ogg", "hit03.ogg",
					"hit04.ogg", "hit05.ogg"); 
			Assets.hardHitSounds = getAudio().newRandomSound("hardhit01.ogg", "hardhit02.ogg", "hardhit03.ogg",
					"hardhit04.ogg", "hardhit05.ogg"); 

		}
		
        super.onSurfaceCreated(gl, config);
    }

	
	@Override
	public void onWindowFocusChanged(boolean focusGained) {
		if (focusGained) {
			// Resumes only music that was paused, and never before the first surface has been
			// created.
			if (Assets.currentMusic != null && Assets.currentMusic.isPaused && !firstFrame) {
				Assets.playMusic(Assets.currentMusic);
			}
		} else if (Assets.currentMusic != null && !Assets.disposed && !Assets.currentMusic.isPaused) {
			try {
				Assets.pauseMusic();
			} catch (IllegalStateException e) {
				
			}
		}
		
	}

}
