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

	static TextureRegion shapeA;
	static TextureRegion shapeB;
	static TextureRegion shapeC;
	static TextureRegion shapeD;
	static TextureRegion shapeE;
	static TextureRegion shapeF;
	static TextureRegion shapeG;
	static TextureRegion shapeH;
	static TextureRegion shapeI;
	static TextureRegion shapeJ;
	static TextureRegion shapeK;
	static TextureRegion shapeL;
	static TextureRegion shapeM;
	static TextureRegion shapeN;
	static TextureRegion shapeO;
	static TextureRegion shapeP;
	static TextureRegion shapeQ;
	static TextureRegion shapeR;
	static TextureRegion shapeS;
	static TextureRegion shapeT;
	static TextureRegion shapeU;
	static TextureRegion shapeV;
	static TextureRegion shapeW;
	static TextureRegion shapeX;
	static TextureRegion shapeY;
	static TextureRegion shapeZ;

	static TextureRegion panelA;
	static TextureRegion panelB;
	static TextureRegion panelC;
	static TextureRegion panelD;
	static TextureRegion panelE;
	static TextureRegion panelF;
	static TextureRegion panelG;
	static TextureRegion panelH;
	static TextureRegion panelI;
	static TextureRegion panelJ;
	static TextureRegion panelK;

	// Fonts
	static Animation menu;
	static Font fontM;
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

	static TextureRegion shapeAa;
	static TextureRegion shapeAb;
	static TextureRegion shapeAc;
	static TextureRegion shapeAd;
	static TextureRegion shapeAe;
	static TextureRegion shapeAf;
	static TextureRegion shapeAg;
	static TextureRegion shapeAh;
	static TextureRegion shapeAi;
	static TextureRegion shapeAj;
	static TextureRegion shapeAk;
	static TextureRegion shapeAl;
	static TextureRegion shapeAm;
	static TextureRegion shapeAn;
	static TextureRegion shapeAo;
	static TextureRegion shapeAp;
	static TextureRegion shapeAq;
	static TextureRegion shapeAr;
	static TextureRegion shapeAs;
	static TextureRegion shapeAt;
	static TextureRegion shapeAu;
	static TextureRegion shapeAv;
	static TextureRegion shapeAw;
	static TextureRegion shapeAx;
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
	static TextureRegion spriteU;
	static TextureRegion spriteV;
	static TextureRegion spriteW;
	static TextureRegion spriteX;
	static TextureRegion spriteY;
	static TextureRegion spriteZ;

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
