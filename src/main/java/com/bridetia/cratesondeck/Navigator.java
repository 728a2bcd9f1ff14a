/*
 * Wraps a Game so MainMenuScreen can switch screens through it.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.framework.Game;

public final class Navigator {
	Game game;

	public Navigator(Game game) {
		this.game = game;
	}

}
