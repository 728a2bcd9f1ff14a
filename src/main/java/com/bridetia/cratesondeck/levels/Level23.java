/*
 * Sets up level 23 with two numbered tiles, matching numbered Crates, two SlidingCrates and a
 * zigzag of four MenuItems. The overrides open the level-select screen, rebuild Level23 or start
 * Level24.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.Crate;
import com.bridetia.cratesondeck.MenuItem;
import com.bridetia.cratesondeck.PlayScreen;
import com.bridetia.cratesondeck.PlayScreen2;
import com.bridetia.cratesondeck.SlidingCrate;
import com.bridetia.cratesondeck.Tile;

public final class Level23 extends BoardScreen {
	
	public Level23() {
		
		levelNumber = 23;
		limit = 2;
		music = Assets.atSeaMusic;
		deckTexture = Assets.deckNightTexture;
        
		// The two tiles are one grid step apart on the diagonal, 7 along x and 7 along y. Their
		// numbers, 1 and 2, are reused by the first two Crates.
		links.add(new Tile(6.5f, 8.5f, 1));
		links.add(new Tile(13.5f, 15.5f, 2));

		items.add(new Crate(20.5f, 28.5f, 1));
		items.add(new Crate(6.5f, 28.5f, 2));
		items.add(new Crate(34.5f, 18.5f));
		items.add(new Crate(41.5f, 25.5f));
		items.add(new Crate(41.5f, 50.5f));

		items.add(new SlidingCrate(41.5f, 17.5f, 1));
		items.add(new SlidingCrate(13.5f, 30.5f, 2));

		// The MenuItems alternate between x = 41.5 and x = 34.5 as y falls. They skip y = 50.5,
		// where a plain Crate sits at x = 41.5.
		items.add(new MenuItem(41.5f, 64.5f));
		items.add(new MenuItem(34.5f, 57.5f));
		items.add(new MenuItem(34.5f, 43.5f));
		items.add(new MenuItem(41.5f, 36.5f));

	}
	
	@Override
	public void showLevelSelect(Game game) {
		game.setScreen(new PlayScreen2(game));
	}

	@Override
	public void restart(PlayScreen game) {
		game.startLevel(new Level23());
	}
	
	@Override
	public void transition(PlayScreen game, Game app) {
		game.startLevel(new Level24());
	}
	
}
