/*
 * Tests the puzzle rules that the screens build on. GridUtils, GameState and a stub BoardScreen
 * are tested directly, and the driver is used for drags, stars and unlocks. BoardScreen's gravity,
 * items and stepCount are static and shared, so each test sets them before relying on them.
 */
package com.bridetia.cratesondeck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.badlogic.framework.GameDriver;
import com.bridetia.badlogic.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the jobs rest on: grid, dragging, stars, unlocks, worlds and coins, solved and failed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class RulesTest {

	@Test
	public void cratesSnapAcrossGravityToTheCellsBetweenTheWalls() {
		// With gravity pointing down, snapping changes x only, to the nearest cell centre 6.5 + 7k
		// between 6.5 and 41.5. For example, 12 goes to 13.5, 9.9 is 3.4 from 6.5 and goes to 6.5,
		// 10 lies exactly 3.5 from both cells and goes up to 13.5, and 44 is held at 41.5.
		BoardScreen.gravity = new Vector2(0, -80);
		Crate crate = new Crate(12f, 8.5f);
		assertFalse(GridUtils.isAligned(crate));
		float[][] xs = { { 12f, 13.5f }, { 6.5f, 6.5f }, { 9.9f, 6.5f }, { 10f, 13.5f }, { 44f, 41.5f } };
		for (float[] x : xs) {
			crate.position.set(x[0], 8.5f);
			GridUtils.snapToGrid(crate);
			assertEquals("x " + x[0], x[1], crate.position.x, 0);
			assertEquals(8.5f, crate.position.y, 0);
			assertTrue(GridUtils.isAligned(crate));
		}

		// With gravity sideways, y snaps instead, to rows 8.5 + 7k. So 14 goes to 15.5, and 73 is
		// held at the top row, 71.5. At y 70 the crate is between rows and is not aligned.
		BoardScreen.gravity = new Vector2(-80, 0);
		crate.position.set(12f, 14f);
		GridUtils.snapToGrid(crate);
		assertEquals(12f, crate.position.x, 0);
		assertEquals(15.5f, crate.position.y, 0);
		crate.position.set(41.5f, 73f);
		GridUtils.snapToGrid(crate);
		assertEquals(71.5f, crate.position.y, 0);
		assertTrue(GridUtils.isAligned(crate));
		crate.position.y = 70f;
		assertFalse(GridUtils.isAligned(crate));
	}

	@Test
	public void draggedCratesMoveByCellsSnapOnReleaseAndStopAtAnother() {
		GameDriver d = new GameDriver().toTitle();
		Play.start(d, 1);
		Crate chest = Play.crate(1);
		Crate plain = Play.crate(0);
		// The drag starts on the chest at world x 13.5. The plain crate at 20.5 blocks it, so
		// neither crate moves.
		d.drag(135, 715, 345, 715, 6); // the plain crate is in the way
		assertEquals(13.5f, chest.position.x, 0);
		assertEquals(20.5f, plain.position.x, 0);

		// 40 px is 4 units, past half a 7-unit cell, so the crate advances one cell. 30 px is 3
		// units, so the chest returns to its cell.
		d.drag(205, 715, 245, 715, 2); // released past half a cell
		assertEquals(27.5f, plain.position.x, 0);
		d.drag(135, 715, 165, 715, 2); // released short of half a cell
		assertEquals(13.5f, chest.position.x, 0);
		d.drag(135, 715, 65, 715, 2);
		assertEquals(6.5f, chest.position.x, 0);
		assertEquals(8.5f, chest.position.y, 0);
	}

	@Test
	public void starsComeFromTheMovesAgainstTheLimit() {
		GameDriver d = new GameDriver().toTitle();
		PlayScreen p = Play.open(d, 1);
		p.state = 1;
		// Each row sets the limit and the move count, then reads the stars after one frame in the
		// solved state. For limit 4 the edges are 4/5 and 10/11 moves. For limit 0 the edges are
		// 0, 1 and 2 moves.
		int[][] cases = { // limit, moves, stars
				{ 4, 4, 3 }, { 4, 5, 2 }, { 4, 10, 2 }, { 4, 11, 1 }, { 0, 0, 3 }, { 0, 1, 2 }, { 0, 2, 1 } };
		for (int[] c : cases) {
			p.world.limit = c[0];
			BoardScreen.stepCount = c[1];
			d.frames(1);
			assertEquals("limit " + c[0] + " moves " + c[1], c[2], p.stars);
		}
	}

	@Test
	public void starsUnlockAsManyNextLevelsButOnlyOneAtTheEndOfAWorld() {
		GameDriver d = new GameDriver().toTitle();
		GameState state = d.game.getGameState();
		// Three stars on 15 open 16 to 18, and two stars on 10 open 11 and 12. Solving 29 opens 30
		// but not 31, and solving 30 opens only 31.
		solve(d, 15, 0); // limit 5: 3 stars
		assertTrue(state.getLevel(16) && state.getLevel(17) && state.getLevel(18));
		assertFalse(state.getLevel(19));
		solve(d, 10, 3); // limit 2: 2 stars
		assertTrue(state.getLevel(11) && state.getLevel(12));
		assertFalse(state.getLevel(13));
		solve(d, 29, 0);
		assertTrue(state.getLevel(30));
		assertFalse(state.getLevel(31));
		solve(d, 30, 0);
		assertTrue(state.getLevel(31));
		assertFalse(state.getLevel(32));
	}

	/**
	 * Skips play: it sets the move count, marks the level solved and runs one frame so that
	 * scoring and unlocking take place.
	 */
	static void solve(GameDriver d, int level, int moves) {
		PlayScreen p = Play.open(d, level);
		BoardScreen.stepCount = moves;
		p.state = 1;
		d.frames(1);
	}

	@Test
	public void worldsOpenWithTheCoinTotalOfBothLevelRanges() {
		// A new GameState starts with world 1 and level 1 open. Nineteen levels at 3 coins plus
		// level 31's 2 make 59, one short of what world 2 needs.
		GameState state = new GameState();
		assertTrue(state.worldunlocked[1] && state.getLevel(1));
		for (int level = 1; level <= 19; level++) {
			state.setCoins(level, 3);
		}
		state.setCoins(31, 2);
		assertEquals(59, state.getCoinTotal());
		state.unlockWorlds();
		assertFalse(state.worldunlocked[2]);
		assertFalse(state.getLevel(31));

		// A coin on level 45 brings the total to 60, which opens world 2 and its first level, 31,
		// but not world 3.
		state.setCoins(45, 1);
		assertEquals(60, state.getCoinTotal());
		state.unlockWorlds();
		assertTrue(state.worldunlocked[2]);
		assertTrue(state.getLevel(31));
		assertFalse(state.worldunlocked[3]);
	}

	@Test
	public void solvedNeedsEveryTileUnderItsNumberAndLosingANumberFails() {
		// The screen-changing hooks are stubbed out so that isSolved and isFailed can be judged
		// without a game.
		BoardScreen board = new BoardScreen() {
			@Override
			public void showLevelSelect(Game game) {
			}

			@Override
			public void restart(PlayScreen screen) {
			}

			@Override
			public void transition(PlayScreen screen, Game game) {
			}
		};
		board.links.add(new Tile(34.5f, 8.5f, 1));
		board.links.add(new Tile(41.5f, 8.5f, 2));
		Crate one = new Crate(41.5f, 8.5f, 1);
		Crate two = new Crate(34.5f, 8.5f, 2);
		Crate plain = new Crate(27.5f, 8.5f);
		BoardScreen.items.add(one);
		BoardScreen.items.add(two);
		BoardScreen.items.add(plain);
		// Each numbered crate is on the other's tile. Solving needs every tile covered by the
		// crate with its number, and then sets status to 1.
		assertFalse(board.isSolved()); // each on the other's tile
		assertFalse(board.isFailed());
		one.position.set(34.5f, 8.5f);
		assertFalse(board.isSolved()); // one of two
		two.position.set(41.5f, 8.5f);
		assertTrue(board.isSolved());
		assertEquals(1, board.status);

		// Removing a numbered crate fails the board and sets status to 2.
		BoardScreen.items.remove(two);
		assertTrue(board.isFailed());
		assertEquals(2, board.status);
	}
}
