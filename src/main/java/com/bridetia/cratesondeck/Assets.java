/*
 * Holds the game's textures, texture regions, fonts, sounds and music in static fields shared by
 * the whole game, and wraps playback so effects and music obey GameState.soundEnabled.
 * currentMusic names the track the music helpers act on, and each helper skips a Music whose
 * loading failed by checking isLoaded.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.framework.Music;
import com.bridetia.badlogic.framework.RandomSound;
import com.bridetia.badlogic.framework.Sound;
import com.bridetia.badlogic.gl.Animation;
import com.bridetia.badlogic.gl.Font;
import com.bridetia.badlogic.gl.Texture;
import com.bridetia.badlogic.gl.TextureRegion;

public final class Assets {

	/**
	 * A non-null value tells the surface callback that assets were loaded before, so a recreated
	 * GL context needs every texture reloaded.
	 */
	public static Texture deckDayTexture;
	public static Texture deckNightTexture;
	public static Texture deckGhostTexture;
	static Texture titleTexture;
	static Texture worldSelectTexture;
	static Texture gameAtlas;
	static Texture menuAtlas;
	static Texture menuTexture;
	static Texture menuCompleteTexture;
	static Texture helpAtlas;

	static TextureRegion plainCrate;
	static TextureRegion solidCrate;
	static TextureRegion blockCrate;
	static TextureRegion shapeD;
	static TextureRegion directionOverlay;
	static TextureRegion directionCrate;
	static TextureRegion frozenBlockCrate;
	static TextureRegion countdownCrate;
	static TextureRegion tileType1;
	static TextureRegion tileType2;
	static TextureRegion tileType3;
	static TextureRegion tileType4;
	static TextureRegion tileType5;
	static TextureRegion tileMarker1;
	static TextureRegion tileMarker3;
	static TextureRegion tileMarker2;
	static TextureRegion tileMarker4;
	static TextureRegion tileMarker5;
	static TextureRegion pauseButton;
	static TextureRegion shapeT;
	static TextureRegion shapeU;
	static TextureRegion limitLabel;
	static TextureRegion counterBox;
	static TextureRegion buttonRegion;
	static TextureRegion buttonPressedRegion;
	static TextureRegion hudMark;

	static TextureRegion leftButton;
	static TextureRegion leftButtonPressed;
	static TextureRegion leftIcon;
	static TextureRegion rightIcon;
	static TextureRegion sideArrow;
	static TextureRegion panelF;
	static TextureRegion dialogPanel;
	static TextureRegion lockIconRegion;
	static TextureRegion panelI;
	static TextureRegion rightButton;
	static TextureRegion rightButtonPressed;

	// Fonts
	static Animation explosion;
	static Font gameFont;
	static Font menuFont;
	public static Font hintFont;

	// Sounds
	static Sound soundFail;
	static Sound soundWin;
	static Sound soundSnap09;
	static Sound soundSnap01;
	static Sound soundTick;
	static Sound soundExplosion;
	/**
	 * Crates start a random slide sound when they begin to move and stop that stream when they
	 * settle, then play one of the hit sets.
	 */
	static RandomSound slideSounds;
	static RandomSound hitSounds;
	static RandomSound hardHitSounds;

	// Music
	static Music menuMusic;
	public static Music gameMusic;
	public static Music atSeaMusic;

	static TextureRegion levelRegion;
	static TextureRegion backIconRegion;
	static TextureRegion soundOffRegion;
	static TextureRegion rightIconRegion;
	static TextureRegion levelPressedRegion;
	static TextureRegion lockedLevelRegion;
	static TextureRegion soundOnRegion;
	static TextureRegion shopIconRegion;
	static TextureRegion shapeAi;
	static TextureRegion slotOneIconRegion;
	static TextureRegion slotTwoIconRegion;
	static TextureRegion slotThreeIconRegion;
	static TextureRegion slotThreeAltIconRegion;
	static TextureRegion largeCrateRegion;
	static TextureRegion smallCrateRegion;
	static TextureRegion mediumCrateRegion;
	static TextureRegion roundButtonRegion;
	static TextureRegion roundButtonPressedRegion;
	static TextureRegion coinRegion;
	static TextureRegion emptyCoinRegion;
	static TextureRegion wideButtonRegion;
	static TextureRegion wideButtonPressedRegion;
	static TextureRegion coinIcon;
	static TextureRegion coinSeparator;
	static TextureRegion worldPanelRegion;
	static TextureRegion lockedWorldPanelRegion;

	/**
	 * Null until playMusic first runs; stopMusic, setMusicVolume and pauseMusic dereference it
	 * unchecked, so they must not be called before then.
	 */
	public static Music currentMusic;
	/**
	 * Set once the finishing activity has disposed the music and sounds; pause and focus-loss
	 * handling then leave the music alone.
	 */
	static boolean disposed;
	public static TextureRegion backgroundRegion;
	public static TextureRegion arrowRegion;
	public static TextureRegion spriteM;
	public static TextureRegion longArrowRegion;
	public static TextureRegion spriteO;
	public static TextureRegion spriteP;
	public static TextureRegion spriteQ;
	public static TextureRegion spriteR;
	public static TextureRegion spriteS;
	static TextureRegion lockedWorldRowRegion;
	static TextureRegion panelRegion;
	static TextureRegion crateType1;
	static TextureRegion crateType2;
	static TextureRegion crateType3;
	static TextureRegion crateType4;
	static TextureRegion crateType5;

	/**
	 * Returns the stream ID, or 0 when sound is off, the same value SoundPool.play gives when it
	 * fails to play.
	 */
	public static int playSound(Sound sound) {
		return (GameState.soundEnabled) ? sound.play() : 0;
	}

	public static int playRandomSound(RandomSound sound) {
		return (GameState.soundEnabled) ? sound.play() : 0;
	}

	public static void stopMusic() {
		if (currentMusic.isLoaded) {
			currentMusic.stop();
		}
	}

	public static void setMusicVolume(float volume) {

		if (currentMusic.isLoaded) {
			currentMusic.setVolume(volume);
		}

	}

	/**
	 * currentMusic changes even when sound is off or the track failed to load, so toggleMute or
	 * regaining focus later plays this track.
	 */
	public static void playMusic(Music music) {
		currentMusic = music;
		if (GameState.soundEnabled && music.isLoaded) {
			currentMusic.play();
		}
	}

	/**
	 * A track that was playing is left with isPaused set, which lets the focus handler resume it.
	 */
	public static void pauseMusic() {
		if (currentMusic.isLoaded) {
			currentMusic.pause();
		}
	}

}
