/*
 * Plays whole levels by dragging and tilting: solving level 1, the hold time before a tilt turns
 * gravity, and dynamite on level 22. Positions are in world units, a tenth of a pixel with y
 * flipped, so cells lie 7 units apart at 6.5, 13.5, 20.5 and so on.
 */
package com.bridetia.cratesondeck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bridetia.badlogic.framework.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** G6 playing a level, G7 tilting, G8 dynamite and failure. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class PlayTest {

	@Test
	public void solvingLevelOneGivesThreeStarsUnlocksAndKeepsTheBestCoins() {
		GameDriver d = new GameDriver().toTitle();
		d.tap(240, 380);
		d.tap(240, 150);
		d.tap(63, 112);
		PlayScreen p = (PlayScreen) d.screen();
		assertEquals(4, p.state);
		d.tap(240, 400);
		assertEquals(0, p.state);
		d.seconds(1);
		Crate chest = Play.crate(1);
		Crate plain = Play.crate(0);
		assertEquals(13.5f, chest.position.x, 0);
		assertEquals(8.5f, chest.position.y, 0);

		// At pixel y 715 (world 8.5) the drag from x 205 to 415 moves the plain crate 21 units,
		// from 20.5 to the last cell, 41.5. The second drag moves the chest 21 units, from 13.5 to
		// 34.5, which solves the level with 3 stars. Three stars open levels 2 to 4.
		d.drag(205, 715, 415, 715, 6);
		assertEquals(41.5f, plain.position.x, 0);
		assertEquals(0, p.state);
		d.drag(135, 715, 345, 715, 6);
		d.frames(1);
		assertEquals(1, p.state);
		assertEquals(3, p.stars);
		GameState state = d.game.getGameState();
		assertEquals(3, state.getCoins(1));
		assertTrue(state.getLevel(2) && state.getLevel(3) && state.getLevel(4));
		assertFalse(state.getLevel(5));

		// replayed worse (one tilt: 2 stars), the 3 coins stay
		d.tap(150, 430);
		// (150, 430) restarts level 1. The tilt adds one move to stepCount, which scores 2 stars
		// here, while getCoins keeps the best 3.
		assertEquals(4, p.state);
		d.tap(240, 400);
		d.seconds(1);
		d.tilt(-9.8f, 0);
		d.seconds(1.5f);
		assertEquals(1, p.state);
		assertEquals(2, p.stars);
		assertEquals(3, state.getCoins(1));
	}

	@Test
	public void turningThePhoneTurnsGravityOnlyWhenHeldAQuarterSecond() {
		GameDriver d = new GameDriver().toTitle();
		PlayScreen p = Play.start(d, 2);
		assertEquals(15.5f, Play.crate(1).position.y, 0);

		// Turned upside down for only 0.2 s and then back, gravity stays at -80 and no move is
		// counted.
		d.tilt(0, -9.8f); // a short flip does nothing
		d.seconds(0.2f);
		d.tilt(0, 9.8f);
		d.seconds(0.6f);
		assertEquals(-80f, BoardScreen.gravity.y, 0);
		assertEquals(0, BoardScreen.stepCount);

		// Ten frames of the flip are not enough. Once the flip has been held 0.6 s, gravity
		// becomes +80, dragIndex reads 180 and one move is counted.
		d.tilt(0, -9.8f);
		d.frames(10);
		assertEquals(-80f, BoardScreen.gravity.y, 0);
		d.seconds(0.6f);
		assertEquals(80f, BoardScreen.gravity.y, 0);
		assertEquals(0f, BoardScreen.gravity.x, 0);
		assertEquals(180, BoardScreen.dragIndex);
		assertEquals(1, BoardScreen.stepCount);
		d.seconds(1.5f);
		assertEquals(1, p.state);
		assertEquals(3, p.stars);
	}

	@Test
	public void dynamiteExplodesWithItsNeighboursAndLosingTheChestFailsTheLevel() {
		GameDriver d = new GameDriver().toTitle();
		// Here a dynamite crate's countdown is its row minus stepCount, so it starts at 1.
		PlayScreen p = Play.start(d, 22);
		Crate chest = Play.crate(1);
		Crate dynamite = Play.crateAt(20.5f, 15.5f); // countdown 1, right above the chest
		Crate far = Play.crateAt(6.5f, 57.5f);
		Crate otherDynamite = Play.crateAt(20.5f, 71.5f);
		assertNotNull(dynamite);
		assertEquals(-2, dynamite.status);
		assertEquals(1, dynamite.row - BoardScreen.stepCount);
		d.seconds(1);
		assertEquals(0, dynamite.destroyed);

		d.tilt(0, -9.8f); // upside down: one move, the chest and the dynamite rise together
		// Flipping gravity counts one move and brings the countdown to 0, which explodes the
		// dynamite. The loop waits at most 200 frames for that.
		for (int i = 0; i < 200 && dynamite.destroyed == 0; i++) {
			d.frames(1);
		}
		assertEquals(1, BoardScreen.stepCount);
		assertEquals(0, dynamite.row - BoardScreen.stepCount);
		assertEquals(1, dynamite.destroyed);
		// 0.2 s later the neighbouring chest is destroyed, while the crate two cells away survives
		// and the other dynamite still has 3 - 1 = 2 left.
		d.seconds(0.2f);
		assertEquals(1, chest.destroyed);
		assertEquals(0, far.destroyed); // two cells away on the same row
		assertEquals(0, otherDynamite.destroyed); // countdown 3 - 1 = 2
		assertTrue(BoardScreen.items.contains(dynamite));
		assertEquals(0, p.state);

		// After another 1.2 s the destroyed crates have left items. With the chest gone the level
		// is failed (state 2).
		d.seconds(1.2f);
		assertFalse(BoardScreen.items.contains(dynamite));
		assertFalse(BoardScreen.items.contains(chest));
		assertTrue(BoardScreen.items.contains(far));
		assertEquals(2, p.state);
	}
}
