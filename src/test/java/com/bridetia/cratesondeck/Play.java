package com.bridetia.cratesondeck;

import com.bridetia.badlogic.framework.GameDriver;
import com.bridetia.cratesondeck.levels.LevelLauncher;

/** Shortcuts for the tests of this package: open a level, start it, find its crates. */
final class Play {

	private Play() {
	}

	/** Opens level n directly, waiting for the first touch (state 4). */
	static PlayScreen open(GameDriver d, int n) {
		new LevelLauncher(d.game).launchLevel(n);
		d.frames(1);
		return (PlayScreen) d.screen();
	}

	/** Opens level n, touches to start it and lets the crates fall for a second. */
	static PlayScreen start(GameDriver d, int n) {
		PlayScreen p = open(d, n);
		d.tap(240, 400);
		d.seconds(1);
		return p;
	}

	/** The first crate on the board with the given status (1.. numbered, 0 plain, -2 dynamite). */
	static Crate crate(int status) {
		for (Object o : BoardScreen.items) {
			if (((Crate) o).status == status) {
				return (Crate) o;
			}
		}
		return null;
	}

	static Crate crateAt(float x, float y) {
		for (Object o : BoardScreen.items) {
			Crate c = (Crate) o;
			if (c.position.x == x && c.position.y == y) {
				return c;
			}
		}
		return null;
	}
}
