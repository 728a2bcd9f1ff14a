package com.bridetia.badlogic.framework;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.Toast;

import com.bridetia.cratesondeck.GameState;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game activity and the renderer of its GL view. Every frame the current screen gets
 * update(delta) and then present(), which draws it; prepareGL() sets up its GL state when the
 * surface changes and when it becomes current; pause() runs when the activity pauses. Frames,
 * pauses and the back key take turns on this object's lock.
 */
public abstract class Game extends Activity implements Renderer {

	/** The private file that keeps the GameState between starts. */
	public static final String SAVE_FILE = "gamestate";

	public Handler handler;

	GLSurfaceView glView;
	GLGraphics glGraphics;
	Audio audio;
	Input input;
	GameState gameState;
	Screen screen;
	boolean screenChanged;
	long lastFrameTime;

	public abstract Screen getStartScreen();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);
		glGraphics = new GLGraphics(glView);
		audio = new Audio(this);
		input = new Input(this, glView);
		loadGameState();
	}

	void loadGameState() {
		gameState = new GameState();
		try {
			ObjectInputStream in = new ObjectInputStream(openFileInput(SAVE_FILE));
			gameState.setFields((GameState) in.readObject());
			in.close();
		} catch (IOException | ClassNotFoundException e) {
			// no saved game yet: the new state stands
		}
		GameState.soundEnabled = gameState.soundState;
		gameState.numLaunches++;
		int today = (int) (System.currentTimeMillis() / (24 * 60 * 60 * 1000L));
		if (gameState.lastDate == 0) {
			gameState.lastDate = today;
		}
		gameState.daysPassed = today - gameState.lastDate;
	}

	void saveGameState() {
		try {
			ObjectOutputStream out = new ObjectOutputStream(openFileOutput(SAVE_FILE, MODE_PRIVATE));
			out.writeObject(gameState);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
	}

	@Override
	public void onPause() {
		synchronized (this) {
			if (screen != null) {
				screen.pause();
			}
			saveGameState();
		}
		glView.onPause();
		super.onPause();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		synchronized (this) {
			glGraphics.gl = gl;
			if (screen == null) {
				screen = getStartScreen();
			}
			lastFrameTime = SystemClock.uptimeMillis();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		synchronized (this) {
			screen.prepareGL();
		}
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		synchronized (this) {
			long now = SystemClock.uptimeMillis();
			float deltaTime = (now - lastFrameTime) / 1000f;
			lastFrameTime = now;
			screen.update(deltaTime);
			// A screen set by the back key or during update gets its GL state here, on the GL
			// thread, before it draws, and no touch meant for the screen before it (the splash
			// reads none).
			if (screenChanged) {
				screenChanged = false;
				input.getTouchEvents();
				screen.prepareGL();
			}
			screen.present();
		}
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		screenChanged = true;
	}

	/** The screen takes the back key first; when it declines, the activity goes back as usual. */
	@Override
	public void onBackPressed() {
		synchronized (this) {
			if (screen != null && screen.handleBackPress()) {
				return;
			}
		}
		super.onBackPressed();
	}

	/** Called from the GL thread when a music track did not load. */
	public void onMusicLoadFailed() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(Game.this, "Some music could not be loaded and will not play.", Toast.LENGTH_LONG).show();
			}
		});
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	public Audio getAudio() {
		return audio;
	}

	public Input getInput() {
		return input;
	}

	public GameState getGameState() {
		return gameState;
	}
}
