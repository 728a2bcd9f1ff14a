/*
 * Device stand-in: a phone cannot be had here, so this plays the system, the 480x800 screen, the
 * touch screen, the accelerometer, the back key, the speaker and the GL surface (a GL10 that
 * renders nothing) around the app's real classes under Robolectric. It reads a script of inputs
 * (see shared/DEVICE.md or the README) and prints what the app shows, read from the app's own
 * objects. It is no test, asserts nothing and holds no game logic.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.GameState;
import com.telrorix.mainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class Device {

	static final PrintStream out = System.out;

	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	Sensor accelerometer;
	float tiltX = 0, tiltY = 9.8f;
	int textureIds;
	int spritesThisFrame, spritesLastFrame;
	boolean surface;
	long downTime;
	String lastActivity = "none", lastScreen = "", lastPlay = "", lastDialog = "";
	int toasts;
	Object lastDialogObject;

	/**
	 * GL10 is answered by a proxy that draws nothing. glGenTextures hands out 1, 2, 3 and so on
	 * across the whole run, and glDrawElements only adds its index count divided by 6 to the
	 * frame's sprite count (12 indices count as 2). Every other call returns false, 0 or null,
	 * whereas a real GL10 renders and its driver picks texture names.
	 */
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				if (method.getName().equals("glGenTextures")) {
					int[] ids = (int[]) args[1];
					for (int i = 0; i < (Integer) args[0]; i++) {
						ids[(Integer) args[2] + i] = ++textureIds;
					}
				} else if (method.getName().equals("glDrawElements")) {
					spritesThisFrame += (Integer) args[1] / 6;
				}
				Class<?> type = method.getReturnType();
				return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
			});

	public static void main(String[] args) throws Exception {
		String script = args.length == 0 || args[0].equals("-")
				? new String(System.in.readAllBytes()) : new String(Files.readAllBytes(new File(args[0]).toPath()));
		System.setProperty("device.script", script);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> out.flush()));
		Result result = JUnitCore.runClasses(Device.class);
		result.getFailures().forEach(f -> {
			out.println("device error: " + f.getMessage());
			f.getException().printStackTrace();
		});
		out.flush();
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		// Tracks last an hour: Robolectric's media shadow schedules a looping track's next completion
		// twice on each loop, so the pending events double per loop; a short track would soon swamp
		// the main looper, an hour-long one never loops within a script.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		BufferedReader script = new BufferedReader(new StringReader(System.getProperty("device.script")));
		for (String line; (line = script.readLine()) != null;) {
			line = line.replaceAll("#.*", "").trim();
			if (line.isEmpty()) {
				continue;
			}
			out.println("> " + line);
			command(line.split("\\s+"));
			report();
		}
	}

	void command(String[] w) throws Exception {
		switch (w[0]) {
		case "launch":
			bringUp(Robolectric.buildActivity(mainActivity.class));
			break;
		case "click":
			View view = current().findViewById(current().getResources().getIdentifier(w[1], "id", current().getPackageName()));
			view.performClick();
			idle(0);
			break;
		case "frames":
			frames(Integer.parseInt(w[1]));
			break;
		case "wait":
			frames(Math.round(Float.parseFloat(w[1]) * 1000 / 16));
			break;
		case "touch":
			touch(w[1].equals("down") ? MotionEvent.ACTION_DOWN : w[1].equals("up") ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
					Float.parseFloat(w[2]), Float.parseFloat(w[3]));
			break;
		case "tap":
			touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			break;
		case "drag":
			float x1 = Float.parseFloat(w[1]), y1 = Float.parseFloat(w[2]), x2 = Float.parseFloat(w[3]), y2 = Float.parseFloat(w[4]);
			int n = Integer.parseInt(w[5]);
			touch(MotionEvent.ACTION_DOWN, x1, y1);
			for (int i = 1; i <= n; i++) {
				touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / n, y1 + (y2 - y1) * i / n);
			}
			touch(MotionEvent.ACTION_UP, x2, y2);
			break;
		case "tilt":
			tiltX = Float.parseFloat(w[1]);
			tiltY = Float.parseFloat(w[2]);
			break;
		case "back":
			current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			frames(1);
			break;
		case "home":
			top().windowFocusChanged(false).pause().stop();
			surface = false;
			break;
		case "return":
			top().restart().resume().windowFocusChanged(true);
			surfaceUp();
			break;
		case "relaunch":
			command(new String[] { "home" });
			// The activity is rebuilt in the same JVM: the old instance is dropped without
			// onDestroy, and the app's static fields keep their values.
			create(Robolectric.buildActivity(stack.remove(stack.size() - 1).get().getClass()));
			break;
		case "push":
			Files.copy(new File(w[1]).toPath(), new File(RuntimeEnvironment.getApplication().getFilesDir(), w[2]).toPath(),
					java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			break;
		case "dialog":
			if (w.length > 2 && w[1].equals("click")) {
				String text = String.join(" ", java.util.Arrays.copyOfRange(w, 2, w.length));
				AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
				for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
					if (dialog.getButton(which) != null && text.equals(dialog.getButton(which).getText().toString())) {
						dialog.getButton(which).performClick();
					}
				}
				idle(0);
			} else {
				out.println("dialog: " + (showingDialog() == null ? "none" : describe(showingDialog())));
			}
			break;
		case "shot":
			View decor = current().getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			try (FileOutputStream file = new FileOutputStream(w[1])) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
			}
			break;
		case "state":
			state();
			break;
		default:
			out.println("unknown command: " + w[0]);
		}
	}

	Activity current() {
		return top().get();
	}

	ActivityController<? extends Activity> top() {
		return stack.get(stack.size() - 1);
	}

	Game game() {
		return !stack.isEmpty() && current() instanceof Game ? (Game) current() : null;
	}

	void bringUp(ActivityController<? extends Activity> controller) {
		if (!stack.isEmpty() && !current().isFinishing()) {
			top().windowFocusChanged(false).pause();
		}
		create(controller);
		if (stack.size() > 1 && !stack.get(stack.size() - 2).get().isFinishing()) {
			stack.get(stack.size() - 2).stop();
		}
	}

	void create(ActivityController<? extends Activity> controller) {
		stack.add(controller);
		controller.setup().windowFocusChanged(true);
		surfaceUp();
		sensor();
	}

	/** The GL surface of a game activity: created and sized as GLSurfaceView would. */
	void surfaceUp() {
		if (game() != null) {
			// Called on the script's thread with a null EGLConfig, whereas GLSurfaceView calls the
			// renderer on its own GL thread with the chosen config.
			game().onSurfaceCreated(gl, null);
			View view = glView();
			game().onSurfaceChanged(gl, view.getWidth(), view.getHeight());
			surface = true;
		}
	}

	View glView() {
		ViewGroup content = current().findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof GLSurfaceView) {
				return content.getChildAt(i);
			}
		}
		return null;
	}

	void sensor() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Each frame sends one accelerometer reading, with z fixed at 0 and x, y taken from the
		// last tilt command; a real sensor reports at its own rate on all three axes.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { tiltX, tiltY, 0 }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		activities();
	}

	/**
	 * Each frame is 16 ms of looper time followed by one onDrawFrame on this thread, and only
	 * while the surface flag is set, whereas GLSurfaceView draws continuously on its GL thread;
	 * wait 1 gives round(62.5) = 63 frames.
	 */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			idle(16);
			sensor();
			if (game() != null && surface) {
				spritesThisFrame = 0;
				game().onDrawFrame(gl);
				spritesLastFrame = spritesThisFrame;
				idle(0);
			}
			report();
		}
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		if (glView() == null) {
			out.println("touch: no game view here");
			return;
		}
		// A single pointer with metaState 0 is sent straight to the GL view rather than through
		// the window.
		glView().dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, x, y, 0));
		frames(1);
	}

	/** The system's part: bring up what an activity starts, go back when one finishes. */
	void activities() {
		if (stack.isEmpty()) {
			return;
		}
		Intent intent = shadowOf(current()).getNextStartedActivity();
		if (intent != null) {
			if (intent.getComponent() != null) {
				out.println("started: " + intent.getComponent().getClassName());
				bringUp(Robolectric.buildActivity(classOf(intent), intent));
			} else {
				// Intents without a component are only printed; nothing resolves them to an
				// activity as the system would.
				out.println("started: " + intent.getAction() + " " + intent.getData());
			}
		}
		if (current().isFinishing()) {
			out.println("finished: " + current().getClass().getName());
			top().windowFocusChanged(false).pause().stop();
			stack.remove(stack.size() - 1);
			surface = false;
			if (!stack.isEmpty()) {
				top().restart().resume().windowFocusChanged(true);
				surfaceUp();
			}
		}
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Prints what changed since the last report. */
	void report() {
		String activity = stack.isEmpty() ? "none" : current().getClass().getName();
		if (!activity.equals(lastActivity)) {
			out.println("activity: " + activity);
			lastActivity = activity;
		}
		Object screen = game() == null ? null : get(game(), "screen");
		String screenName = screen == null ? "" : screen.getClass().getSimpleName();
		if (!screenName.equals(lastScreen) && !screenName.isEmpty()) {
			out.println("screen: " + screenName);
		}
		lastScreen = screenName;
		String play = screenName.equals("PlayScreen") ? play(screen) : "";
		if (!play.equals(lastPlay) && !play.isEmpty()) {
			out.println(play);
		}
		lastPlay = play;
		AlertDialog dialog = showingDialog();
		String text = dialog == null ? "" : describe(dialog);
		if (dialog != null && (dialog != lastDialogObject || !text.equals(lastDialog))) {
			out.println("dialog: " + text);
		}
		lastDialog = text;
		lastDialogObject = dialog;
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	String play(Object screen) {
		Object world = get(screen, "world");
		return "level: " + get(world, "levelNumber") + " state: " + get(screen, "state") + " moves: " + BoardScreen.stepCount
				+ " gravity: " + num(BoardScreen.gravity.x) + "," + num(BoardScreen.gravity.y) + " stars: " + get(screen, "stars");
	}

	static AlertDialog showingDialog() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	static String describe(AlertDialog dialog) {
		StringBuilder buttons = new StringBuilder();
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
			if (dialog.getButton(which) != null && dialog.getButton(which).getVisibility() == View.VISIBLE) {
				buttons.append(buttons.length() == 0 ? "" : " / ").append(dialog.getButton(which).getText());
			}
		}
		return shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage() + " | " + buttons;
	}

	void state() {
		out.println("activity: " + lastActivity + " (stack: " + stack.size() + ")");
		if (stack.isEmpty()) {
			return;
		}
		View decor = current().getWindow().getDecorView();
		out.println("view size: " + decor.getWidth() + "x" + decor.getHeight()
				+ (glView() == null ? "" : ", game view " + glView().getWidth() + "x" + glView().getHeight()));
		out.println("save file: " + Game.SAVE_FILE + (new File(current().getFilesDir(), Game.SAVE_FILE).exists() ? " (written)" : " (none yet)"));
		views(decor);
		Game game = game();
		if (game == null) {
			return;
		}
		GameState gs = game.getGameState();
		StringBuilder coins = new StringBuilder(), open = new StringBuilder();
		for (int level = 1; level <= 30; level++) {
			coins.append(gs.getCoins(level)).append(level < 30 ? " " : "");
			if (gs.getLevel(level)) {
				open.append(open.length() == 0 ? "" : " ").append(level);
			}
		}
		out.println("coins 1..30: " + coins + " (total " + gs.getCoinTotal() + ")");
		out.println("unlocked levels: " + open);
		out.println("sound: " + (GameState.soundEnabled ? "on" : "off") + ", numLaunches: " + gs.numLaunches + ", daysPassed: " + gs.daysPassed);
		Object music = Assets.currentMusic;
		String track = music == null ? "none" : music == get(Assets.class, "menuMusic") ? "menu" : music == Assets.gameMusic ? "game" : music == Assets.atSeaMusic ? "at sea" : "an earlier load's track";
		boolean playing = music != null && ((android.media.MediaPlayer) get(music, "player")).isPlaying();
		out.println("music: " + track + (music == null ? "" : playing ? " playing" : " not playing"));
		Object screen = get(game, "screen");
		out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
		if (screen != null && screen.getClass().getSimpleName().equals("PlayScreen")) {
			out.println(play(screen));
			StringBuilder crates = new StringBuilder();
			for (Object crate : BoardScreen.items) {
				Object position = get(crate, "position");
				crates.append(crates.length() == 0 ? "" : " ").append(get(crate, "status")).append("@")
						.append(num((Float) get(position, "x"))).append(",").append(num((Float) get(position, "y")))
						.append((Integer) get(crate, "frozen") == 1 ? " frozen" : "").append((Integer) get(crate, "destroyed") == 1 ? " destroyed" : "");
			}
			out.println("crates: " + crates);
			StringBuilder tiles = new StringBuilder();
			for (Object tile : (List<?>) get(get(screen, "world"), "links")) {
				Object center = get(tile, "center");
				tiles.append(tiles.length() == 0 ? "" : " ").append(get(tile, "type")).append("@")
						.append(num((Float) get(center, "x"))).append(",").append(num((Float) get(center, "y")));
			}
			out.println("tiles: " + tiles);
		}
		out.println("sprites last frame: " + spritesLastFrame);
	}

	void views(View view) {
		if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f) {
			String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
			String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
			out.println("view " + view.getResources().getResourceEntryName(view.getId()) + ": " + visibility + text);
		} else if (view.getClass().getName().equals("com.ui.localAdView")) {
			out.println("view localAdView (ad banner): " + (view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible"));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				views(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	static String num(float f) {
		return f == (int) f ? Integer.toString((int) f) : Float.toString(f);
	}

	/** Reads a field of the app's objects, whatever its access (static when target is a Class). */
	static Object get(Object target, String name) {
		Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
		for (; type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(target instanceof Class ? null : target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new RuntimeException("no field " + name);
	}
}
