package com.bridetia.badlogic.framework;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.telrorix.sdsaicheActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

/**
 * Test helper: runs the real game activity the way the system and GLSurfaceView would (the GL
 * thread never runs under Robolectric): surface, frames of 16 ms, touches in view pixels, tilts
 * and the back key. Tests using it run with qualifiers w480dp-h800dp-mdpi (a 480x800 view).
 */
public final class GameDriver {

	public final ActivityController<sdsaicheActivity> controller;
	public final sdsaicheActivity game;
	public int spritesLastFrame;
	int sprites;
	int textureIds;
	final Sensor accelerometer;
	long downTime;

	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				if (method.getName().equals("glGenTextures")) {
					((int[]) args[1])[(Integer) args[2]] = ++textureIds;
				} else if (method.getName().equals("glDrawElements")) {
					sprites += (Integer) args[1] / 6;
				}
				Class<?> type = method.getReturnType();
				return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
			});

	/** Starts the game activity with music that loads, and its GL surface. */
	public GameDriver() {
		this(true);
	}

	public GameDriver(boolean musicLoads) {
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).addSensor(accelerometer);
		if (musicLoads) {
			// hour-long tracks: Robolectric doubles a looping track's pending completions on each loop
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		}
		controller = Robolectric.buildActivity(sdsaicheActivity.class).setup();
		game = controller.get();
		surface();
		tilt(0, 9.8f);
	}

	static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** A new GL surface, as after the start or a lost context. */
	public void surface() {
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, 480, 800);
	}

	public Screen screen() {
		return ((Game) game).screen;
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			sprites = 0;
			game.onDrawFrame(gl);
			spritesLastFrame = sprites;
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public void seconds(float s) {
		frames(Math.round(s * 1000 / 16));
	}

	/** Splash screen, then the title menu. */
	public GameDriver toTitle() {
		seconds(4.2f);
		return this;
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		((Game) game).glView.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, x, y, 0));
		frames(1);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Touch down, n moves evenly to (x2, y2), touch up there. */
	public void drag(float x1, float y1, float x2, float y2, int n) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= n; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / n, y1 + (y2 - y1) * i / n);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void tilt(float x, float y) {
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { x, y, 0 }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	public void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}
}
