/*
 * Plays one music asset through a MediaPlayer and keeps flags telling play() whether to resume,
 * restart or prepare first. The constructor loads the descriptor's byte range and prepares it,
 * setting isLoaded only on success. stop() and the completion callback clear isPrepared so the
 * next play() prepares before starting, while pause() sets isPaused so play() resumes in place;
 * play(), stop() and onCompletion change the flags under the object's lock.
 */
package com.bridetia.badlogic.framework;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import java.io.IOException;

public final class Music implements OnCompletionListener {

	/** Track whether we are prepared to play */
	boolean isPrepared = false;
	/** Track whether we are paused*/
	public boolean isPaused = false;
	/** Track whether we are disposed */
	boolean isDisposed = false;
	/** Track whether we loaded successfully */
	public boolean isLoaded;
	
	MediaPlayer player;

	public Music(AssetFileDescriptor assetDescriptor) {
		player = new MediaPlayer();
		int tries = 0;
		// At most three attempts; if all fail, isLoaded stays false and the Assets music helpers
		// then skip this track.
		while (tries < 3 && !isLoaded) {
			try {
				player.setDataSource(
						assetDescriptor.getFileDescriptor(),
						assetDescriptor.getStartOffset(),
						assetDescriptor.getLength());
				player.prepare();
				isPrepared = true;
				player.setOnCompletionListener(this);
				isLoaded = true;
			} catch (Exception e) {
				System.out.println("Couldn't load music: " + e.getMessage() + (tries < 2 ? " - Retrying" : ""));
			}
			tries++;
		}
	}

	public final void dispose() {
		if (player.isPlaying()) {
			player.stop();
		}
		player.release();
	}

	public final void setVolume(float volume) {
		player.setVolume(volume, volume);
	}

	public final void pause() {
		if (player.isPlaying()) {
			player.pause();
			isPaused = true;
		}
	}

	public final void play() {
		if (player.isPlaying()) {
			return;
		}
		try {
			synchronized (this) {
				// A paused player resumes directly; one stopped by stop() or by finishing has
				// isPrepared false and needs prepare() before start().
				if (!isPrepared && !isPaused) {
					player.prepare();
				}
				player.start();
				isPaused = false;
				isPrepared = true; 
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void setLooping() {
		player.setLooping(true);
	}

	public final void stop() {
		player.stop();
		synchronized (this) {
			isPrepared = false;
			isPaused = false;
		} 
	}
	
	@Override
	public final void onCompletion(MediaPlayer player) {
		synchronized (this) {
			// A finished player cannot be prepared again until it is stopped, which play() needs.
			player.stop();
			isPrepared = false;
		} 
	}

}
