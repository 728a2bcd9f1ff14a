/*
 * Runs the whole game through GameDriver under Robolectric on a 480x800 mdpi screen to check the
 * framework's plumbing. It covers the splash-to-title timing, music that fails to load or has
 * finished, saving state on pause and reading it back in a new game, and how touch and
 * accelerometer input reach the game. Each test builds its own driver. In the save test, the
 * second game sees only what the first game's pause left behind.
 */
package com.bridetia.badlogic.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.bridetia.cratesondeck.GameState;
import com.bridetia.cratesondeck.MenuScreen;
import com.bridetia.cratesondeck.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameTest {

	@Test
	public void splashGivesWayToTheTitleMenuAfterJustOverFourSeconds() {
		GameDriver driver = new GameDriver();
		assertTrue(driver.screen() instanceof SplashScreen);
		driver.seconds(2);
		// The tap falls during the splash. If it were carried over to the title as a PLAY press,
		// the screen would become the world select instead of the MenuScreen checked below.
		driver.tap(240, 400); // where the title menu's PLAY will be
		// At 2 + 1.9 = 3.9 s the splash still shows. After 0.2 s more (4.1 s), one further frame
		// is needed for the menu to become the current screen and draw sprites.
		driver.seconds(1.9f);
		assertTrue(driver.screen() instanceof SplashScreen);
		driver.seconds(0.2f);
		driver.frames(1);
		assertTrue(driver.screen() instanceof MenuScreen);
		assertTrue(driver.spritesLastFrame > 0);
	}

	@Test
	public void musicThatFailsToLoadIsToldOnce() {
		// With the flag off, music fails to load, and reaching the title must raise exactly one
		// toast.
		new GameDriver(false).toTitle();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void aTrackThatHasFinishedPlaysAgain() {
		GameDriver driver = new GameDriver();
		// Every source reports a 1000 ms track with no preparation delay. EMULATE makes calls in
		// the wrong player state follow the emulated player instead of failing the test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Music music = driver.game.getAudio().newMusic("At Sea.mp3");
		shadowOf(music.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		music.play();
		// Idling 1100 ms runs past the 1000 ms end, so the track completes. The second play() must
		// start it again from that finished state.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertFalse(music.player.isPlaying());
		music.play();
		assertTrue(music.player.isPlaying());
	}

	@Test
	public void progressIsSavedOnPauseAndLoadedByTheNextGame() {
		GameDriver first = new GameDriver();
		GameState state = first.game.getGameState();
		state.setCoins(1, 2);
		state.unlockLevel(2);
		// From a fresh state the toggle turns sound off, so both the saved soundState and the
		// static soundEnabled read false after loading.
		state.toggleMute();
		first.controller.pause();

		// A second driver makes a new game that reads what pause stored. numLaunches is 2 for the
		// two launches, and daysPassed is 0 because no time has passed.
		GameState loaded = new GameDriver().game.getGameState();
		assertEquals(2, loaded.getCoins(1));
		assertTrue(loaded.getLevel(2));
		assertFalse(loaded.getLevel(3));
		assertFalse(loaded.soundState);
		assertFalse(GameState.soundEnabled);
		assertEquals(2, loaded.numLaunches);
		assertEquals(0, loaded.daysPassed);
	}

	@Test
	public void aTouchOnTheGameViewReachesTheTouchEvents() {
		GameDriver driver = new GameDriver();
		((Game) driver.game).glView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120.7f, 30, 0));
		// The down event at x 120.7 arrives as type 0 with x truncated to 120. A second read
		// returns nothing, so each event is handed out once.
		List events = driver.game.getInput().getTouchEvents();
		assertEquals(1, events.size());
		TouchEvent event = (TouchEvent) events.get(0);
		assertEquals(0, event.type);
		assertEquals(120, event.x);
		assertEquals(30, event.y);
		assertEquals(0, driver.game.getInput().getTouchEvents().size());
	}

	@Test
	public void theAccelerometerReachesTheInput() {
		GameDriver driver = new GameDriver();
		// The tilt values reach the input unchanged, so they compare with zero tolerance.
		driver.tilt(-3.5f, 9.1f);
		assertEquals(-3.5f, driver.game.getInput().getAccelX(), 0);
		assertEquals(9.1f, driver.game.getInput().getAccelY(), 0);
	}
}
