package com.bridetia.cratesondeck;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.badlogic.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BlockShiftGame extends Game {
	
	/** Fields **/
	
	boolean firstFrame = true;
	boolean overlaysShown = true;

	/** Methods - Overrides **/
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// GameHandler keeps only a weak reference to this activity.
		handler = new GameHandler(this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onPause() {
		// The game's own pause comes first: it stops the GL thread, whose frames would otherwise
		// still set the volume of the music released below.
		super.onPause();
		// When finishing, all music and sounds are released once, and disposed blocks a second
		// release. Otherwise only the current music is paused.
		if (isFinishing()) {
			if (!Assets.disposed) {
				try {
					Assets.menuMusic.dispose();
					Assets.gameMusic.dispose();
					Assets.atSeaMusic.dispose();
					Assets.soundFail.dispose();
					Assets.soundWin.dispose();
					Assets.soundSnap09.dispose();
					Assets.soundTick.dispose();
					Assets.soundSnap01.dispose();
					Assets.soundExplosion.dispose();
					Assets.slideSounds.dispose();
					Assets.hitSounds.dispose();
					Assets.hardHitSounds.dispose();
					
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
	}
	

	@Override
	public final Screen getStartScreen() {
		return new SplashScreen(this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		// The first surface creation loads nothing here. Later ones mean the GL context was
		// recreated, and a non-null deckDayTexture shows assets were loaded before.
		if (firstFrame) {
			firstFrame = false;
		} else if (Assets.deckDayTexture != null) {
			// the GL context was recreated, so textures and sounds are loaded again
			Assets.gameAtlas.reload();
			Assets.menuAtlas.reload();
			Assets.helpAtlas.reload();
			Assets.deckDayTexture.reload();
			Assets.deckNightTexture.reload();
			Assets.deckGhostTexture.reload();
			Assets.worldSelectTexture.reload();
			Assets.titleTexture.reload();
			Assets.menuTexture.reload();
			Assets.menuCompleteTexture.reload();
			
			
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

	/**
	 * Message 0: a level is played or the level list is shown, so the views laid over the game
	 * view (the ad banner) go away.
	 */
	void hideOverlays() {
		showOverlays(false);
	}

	/**
	 * Message 1: a menu is shown, so what message 0 took away comes back. A banner its own close
	 * button hid stays hidden.
	 */
	void restoreOverlays() {
		showOverlays(true);
	}

	/**
	 * Message 2: asks the player to rate the game; the button opens the game's store page.
	 */
	void askForRating() {
		new AlertDialog.Builder(this)
				.setTitle("Enjoying the game?")
				.setMessage("Please take a moment to rate it.")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
						} catch (ActivityNotFoundException e) {
							// no store app on this phone
						}
					}
				})
				.setNegativeButton("Later", null)
				.show();
	}

	/** A view laid over the game view later (the banner, ten seconds after start) follows message 0 too. */
	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
		super.addContentView(view, params);
		if (!overlaysShown) {
			view.setVisibility(View.GONE);
		}
	}

	void showOverlays(boolean shown) {
		overlaysShown = shown;
		ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
		// child 0 is the game view itself
		for (int i = 1; i < content.getChildCount(); i++) {
			View overlay = content.getChildAt(i);
			if (!shown) {
				overlay.setVisibility(View.GONE);
			} else if (overlay.getVisibility() == View.GONE) {
				overlay.setVisibility(View.VISIBLE);
			}
		}
	}

}
