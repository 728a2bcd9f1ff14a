package com.bridetia.badlogic.framework;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Loads sounds into one SoundPool and music tracks from asset files. The players keep their own
 * copy of a file's descriptor, so the asset's is closed once loaded.
 */
public final class Audio {

	final AssetManager assets;
	final SoundPool soundPool;

	Audio(Activity activity) {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		assets = activity.getAssets();
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	public Music newMusic(String fileName) {
		try {
			AssetFileDescriptor descriptor = assets.openFd(fileName);
			Music music = new Music(descriptor);
			descriptor.close();
			return music;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	public Sound newSound(String fileName) {
		return new Sound(soundPool, load(fileName));
	}

	/** The variants are loaded together; each play picks one of them at random. */
	public RandomSound newRandomSound(String... fileNames) {
		int[] soundIds = new int[fileNames.length];
		for (int i = 0; i < fileNames.length; i++) {
			soundIds[i] = load(fileNames[i]);
		}
		return new RandomSound(soundPool, soundIds);
	}

	int load(String fileName) {
		try {
			AssetFileDescriptor descriptor = assets.openFd(fileName);
			int soundId = soundPool.load(descriptor, 0);
			descriptor.close();
			return soundId;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
