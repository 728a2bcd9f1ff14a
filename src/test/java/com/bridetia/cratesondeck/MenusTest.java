package com.bridetia.cratesondeck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.bridetia.badlogic.framework.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** G2 title menu, G3 rate prompt, G4 world select, G5 level select. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class MenusTest {

	/**
	 * Taps through the title menu, the rate prompt, the world select and the level select.
	 * MenuScreen is the title, MainMenuScreen the world select, PlayScreen2 the level select and
	 * PlayScreen a level. A button acts only when the press and the release both land on it.
	 */
	@Test
	public void titleMenuMutesOpensTheWorldSelectAndLeavesOnBack() {
		GameDriver d = new GameDriver().toTitle();
		assertTrue(GameState.soundEnabled);
		assertFalse(Assets.menuMusic.isPaused);
		// (40, 680) on the title mutes. It clears both the static soundEnabled and the saved
		// soundState, and pauses the menu music. A second tap undoes all three.
		d.tap(40, 680);
		assertFalse(GameState.soundEnabled);
		assertFalse(d.game.getGameState().soundState);
		assertTrue(Assets.menuMusic.isPaused);
		d.tap(40, 680);
		assertTrue(GameState.soundEnabled);
		assertFalse(Assets.menuMusic.isPaused);

		// sliding onto PLAY does nothing; pressing and releasing on it opens the world select
		d.touch(MotionEvent.ACTION_DOWN, 240, 600);
		// Moving from y 600 to y 380 means the press started outside PLAY, so releasing on PLAY is
		// ignored.
		d.touch(MotionEvent.ACTION_MOVE, 240, 380);
		d.touch(MotionEvent.ACTION_UP, 240, 380);
		assertTrue(d.screen() instanceof MenuScreen);
		d.tap(240, 380);
		assertTrue(d.screen() instanceof MainMenuScreen);

		// Back on the world select returns to the title. Back on the title finishes the activity.
		d.back();
		assertTrue(d.screen() instanceof MenuScreen);
		assertFalse(d.game.isFinishing());
		d.back();
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void titleMenuAsksOnceToRateAfterMoreThanThreeLaunches() {
		GameDriver d = new GameDriver();
		GameState state = d.game.getGameState();
		// At 3 launches no prompt shows. Raising the count to 4 brings exactly one prompt within
		// 30 frames, and it stays showing.
		state.numLaunches = 3;
		d.toTitle();
		d.frames(3);
		assertEquals(0, ShadowDialog.getShownDialogs().size());

		state.numLaunches = 4;
		d.frames(30);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// on a phone with no store app the button does nothing
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With activity checking on, an intent that no app resolves throws. The click must survive
		// that and record no started activity. Checking is then turned off, so the next click is
		// recorded.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(d.game).getNextStartedActivity());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

		// again only after more than 7 days and more than 20 launches
		state.numLaunches = 21;
		// At 7 days the count stays at 1, because the rule needs strictly more than 7. At 8 days
		// the second prompt appears.
		state.daysPassed = 7;
		d.frames(3);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		state.daysPassed = 8;
		d.frames(3);
		assertEquals(2, ShadowDialog.getShownDialogs().size());

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button starts a VIEW intent whose data is built from the game's own package
		// name.
		Intent store = shadowOf(d.game).getNextStartedActivity();
		assertNotNull(store);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + d.game.getPackageName(), store.getDataString());

		// a message that arrives after the activity has been collected is dropped
		((GameHandler) d.game.handler).gameRef.clear();
		// Clearing the handler's reference to the game stands for the activity having been
		// collected. With the conditions met again, no third dialog appears.
		state.numLaunches = 21;
		d.frames(3);
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void worldSelectOpensWorldOneAndReturnsToTheTitle() {
		GameDriver d = new GameDriver().toTitle();
		d.game.getGameState().setCoins(1, 2);
		d.game.getGameState().setCoins(7, 3);
		d.tap(240, 380);
		assertTrue(d.screen() instanceof MainMenuScreen);
		// Opening the world select totals the coins of all levels: 2 + 3 = 5.
		assertEquals(5, d.game.getGameState().numcoins);

		// (40, 680) on the world select returns to the title, as the back key does.
		d.tap(40, 680);
		assertTrue(d.screen() instanceof MenuScreen);
		d.tap(240, 380);
		d.back();
		assertTrue(d.screen() instanceof MenuScreen);
		d.tap(240, 380);
		d.tap(240, 150);
		assertTrue(d.screen() instanceof PlayScreen2);
	}

	@Test
	public void levelSelectOpensOnlyOpenLevelsAndGoesBackToTheWorlds() {
		GameDriver d = new GameDriver().toTitle();
		d.tap(240, 380);
		d.tap(240, 150);
		assertTrue(d.screen() instanceof PlayScreen2);

		// In a fresh state level 2 is locked. A press on level 2 that is released on level 1 opens
		// nothing either.
		d.tap(152, 112); // level 2 is locked
		assertTrue(d.screen() instanceof PlayScreen2);
		d.touch(MotionEvent.ACTION_DOWN, 152, 112); // pressed elsewhere, released on level 1
		d.touch(MotionEvent.ACTION_UP, 63, 112);
		assertTrue(d.screen() instanceof PlayScreen2);

		// (40, 760) on the level select returns to the world select.
		d.tap(40, 760);
		assertTrue(d.screen() instanceof MainMenuScreen);
		d.tap(240, 150);
		d.back();
		assertTrue(d.screen() instanceof MainMenuScreen);
		d.tap(240, 150);

		d.tap(63, 112);
		assertTrue(d.screen() instanceof PlayScreen);
		assertEquals(1, ((PlayScreen) d.screen()).world.levelNumber);
	}
}
