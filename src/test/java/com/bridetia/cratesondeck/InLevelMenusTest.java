/*
 * Drives level 1 through its in-level menus by tapping screen pixels and reading PlayScreen.state.
 * In these tests 4 means waiting for the first touch, 0 playing, 1 solved, 3 paused and 5 the quit
 * dialog. Each tap acts on the state the previous one left, so the order of taps carries the test.
 */
package com.bridetia.cratesondeck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bridetia.badlogic.framework.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** G9: the pause zone, the pause / win menus, the quit dialog and the back key in a level. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class InLevelMenusTest {

	@Test
	public void pauseMenuMutesResumesRestartsAndOpensTheLevelSelect() {
		GameDriver d = new GameDriver().toTitle();
		PlayScreen p = Play.open(d, 1);
		// The first touch starts play, and a few frames let the crates settle before the pause.
		d.tap(240, 400);
		d.frames(5);
		Crate chest = Play.crate(1);
		// (30, 30) is the pause zone at the top left. While in state 3 the chest keeps its y for
		// half a second.
		d.tap(30, 30);
		assertEquals(3, p.state);
		float y = chest.position.y;
		d.seconds(0.5f);
		assertEquals(y, chest.position.y, 0); // the board stands still

		// In the pause menu (35, 680) toggles the sound. Two taps return it to on.
		d.tap(35, 680);
		assertFalse(GameState.soundEnabled);
		d.tap(35, 680);
		assertTrue(GameState.soundEnabled);

		// (370, 430) resumes play. After a second the chest has fallen to the bottom row at y 8.5.
		d.tap(370, 430);
		assertEquals(0, p.state);
		d.seconds(1);
		assertEquals(8.5f, chest.position.y, 0);

		BoardScreen played = p.world;
		d.tap(30, 30);
		// (150, 430) restarts. A new BoardScreen replaces the played one, the chest is back at its
		// starting height of 38.5, and the level waits for a touch again.
		d.tap(150, 430);
		assertEquals(4, p.state);
		assertNotSame(played, p.world);
		assertEquals(38.5f, Play.crate(1).position.y, 0);

		d.tap(240, 400);
		d.tap(30, 30);
		// (260, 430) in the pause menu leaves for the level select.
		d.tap(260, 430);
		assertTrue(d.screen() instanceof PlayScreen2);
	}

	@Test
	public void quitDialogGoesBackToTheMenuOrLeavesTheGame() {
		GameDriver d = new GameDriver().toTitle();
		PlayScreen p = Play.start(d, 1);
		d.tap(30, 30);
		// (445, 680) in the pause menu opens the quit dialog. (330, 500) returns to the pause
		// menu, and (150, 500) finishes the activity.
		d.tap(445, 680);
		assertEquals(5, p.state);
		d.tap(330, 500);
		assertEquals(3, p.state);
		assertFalse(d.game.isFinishing());

		d.tap(445, 680);
		assertEquals(5, p.state);
		d.tap(150, 500);
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void backKeyPausesResumesClosesTheDialogAndLeavesAFinishedLevel() {
		GameDriver d = new GameDriver().toTitle();
		PlayScreen p = Play.open(d, 1);
		// Back while waiting for the first touch keeps the same screen in state 4.
		d.back();
		assertSame(p, d.screen());
		assertEquals(4, p.state);

		d.tap(240, 400);
		// Back in play pauses, and back in the pause menu resumes.
		d.back();
		assertEquals(3, p.state);
		d.back();
		assertEquals(0, p.state);
		d.back();
		// Back in play pauses, (445, 680) opens the quit dialog, and back closes it to the pause
		// menu, not to play.
		d.tap(445, 680);
		assertEquals(5, p.state);
		d.back();
		assertEquals(3, p.state);
		d.back();
		assertEquals(0, p.state);
		assertFalse(d.game.isFinishing());

		d.seconds(1);
		// These two drags solve level 1, as in PlayTest. Back in the solved state goes to the
		// level select.
		d.drag(205, 715, 415, 715, 6);
		d.drag(135, 715, 345, 715, 6);
		d.frames(1);
		assertEquals(1, p.state);
		d.back();
		assertTrue(d.screen() instanceof PlayScreen2);
	}
}
