package com.bridetia.cratesondeck;

import com.bridetia.badlogic.framework.Music;
import com.bridetia.badlogic.framework.RandomSound;
import com.bridetia.badlogic.framework.Sound;
import com.bridetia.badlogic.gl.Animation;
import com.bridetia.badlogic.gl.Font;
import com.bridetia.badlogic.gl.Texture;
import com.bridetia.badlogic.gl.TextureRegion;

/**
 * Static holder for textures, regions, fonts, sounds and music shared across screens. Sounds are
 * reassigned when the GL context is recreated.
 */
public final class Assets {

	public static Texture textureA;
	public static Texture textureB;
	public static Texture textureC;
	static Texture textureD;
	static Texture textureE;
	static Texture textureF;
	static Texture textureG;
	static Texture textureH;
	static Texture textureI;
	static Texture textureJ;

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
	static TextureRegion shapeN;
	static TextureRegion shapeO;
	static TextureRegion shapeP;
	static TextureRegion shapeQ;
	static TextureRegion shapeR;
	static TextureRegion pauseButton;
	static TextureRegion shapeT;
	static TextureRegion shapeU;
	static TextureRegion limitLabel;
	static TextureRegion counterBox;
	static TextureRegion shapeX;
	static TextureRegion shapeY;
	static TextureRegion hudMark;

	static TextureRegion leftButton;
	static TextureRegion leftButtonPressed;
	static TextureRegion leftIcon;
	static TextureRegion rightIcon;
	static TextureRegion sideArrow;
	static TextureRegion panelF;
	static TextureRegion dialogPanel;
	static TextureRegion panelH;
	static TextureRegion panelI;
	static TextureRegion rightButton;
	static TextureRegion rightButtonPressed;

	// Fonts
	static Animation menu;
	static Font gameFont;
	static Font fontN;
	public static Font fontO;

	// Sounds
	static Sound soundFail;
	static Sound soundWin;
	static Sound soundSnap09;
	static Sound soundSnap01;
	static Sound soundTick;
	static Sound soundExplosion;
	static RandomSound slideSounds;
	static RandomSound hitSounds;
	static RandomSound hardHitSounds;

	// Music
	static Music menuMusic;
	public static Music gameMusic;
	public static Music lastMusic;

	static TextureRegion levelRegion;
	static TextureRegion backIconRegion;
	static TextureRegion soundOffRegion;
	static TextureRegion rightIconRegion;
	static TextureRegion levelPressedRegion;
	static TextureRegion lockedLevelRegion;
	static TextureRegion soundOnRegion;
	static TextureRegion shapeAh;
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
	static TextureRegion shapeAy;
	static TextureRegion shapeAz;

	/**
	 * Set by playMusic. stopMusic, setMusicVolume and pauseMusic dereference it without a null
	 * check, so playMusic must have run first.
	 */
	public static Music currentMusic;
	/**
	 * Set once all audio has been released on finish. BlockShiftGame checks it before touching
	 * music.
	 */
	static boolean disposed;
	public static TextureRegion spriteK;
	public static TextureRegion spriteL;
	public static TextureRegion spriteM;
	public static TextureRegion spriteN;
	public static TextureRegion spriteO;
	public static TextureRegion spriteP;
	public static TextureRegion spriteQ;
	public static TextureRegion spriteR;
	public static TextureRegion spriteS;
	static TextureRegion spriteT;
	static TextureRegion panelRegion;
	static TextureRegion crateType1;
	static TextureRegion crateType2;
	static TextureRegion crateType3;
	static TextureRegion crateType4;
	static TextureRegion crateType5;

	public static int playSound(Sound sound) {
		// With sound off this returns 0 without playing. That matches what SoundPool.play returns
		// when no stream starts.
		return (GameState.soundEnabled) ? sound.play() : 0;
	}

	public static int playRandomSound(RandomSound sound) {
		return (GameState.soundEnabled) ? sound.play() : 0;
	}

	public static void stopMusic() {
		// Music that failed to load is never touched.
		if (currentMusic.isLoaded) {
			currentMusic.stop();
		}
	}

	public static void setMusicVolume(float volume) {

		if (currentMusic.isLoaded) {
			currentMusic.setVolume(volume);
		}

	}

	public static void playMusic(Music music) {
		// Updated even when muted or unloaded, so unmuting later starts the chosen track.
		currentMusic = music;
		if (GameState.soundEnabled && music.isLoaded) {
			currentMusic.play();
		}
	}

	public static void pauseMusic() {
		if (currentMusic.isLoaded) {
			currentMusic.pause();
		}
	}

}
