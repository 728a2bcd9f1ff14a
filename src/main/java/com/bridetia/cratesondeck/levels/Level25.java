/*
 * Sets up level 25 around one SlidingCrate inside a square ring of twelve MenuItems. The level
 * also has three numbered tiles with matching Crates and three plain Crates. Restart rebuilds the
 * level and transition starts Level26.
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

public final class Level25 extends BoardScreen {
	
	public Level25() {
		
		levelNumber = 25;
		limit = 3;
		music = Assets.atSeaMusic;
		deckTexture = Assets.deckNightTexture;
        
		// Only tile 3 lies inside the ring. Tile 1 is 3 units below the plain Crate at (34.5,
		// 67.5), and tile 2 is 1 unit below the one at (13.5, 16.5).
		links.add(new Tile(34.5f, 64.5f, 1));
		links.add(new Tile(13.5f, 15.5f, 2));
		links.add(new Tile(27.5f, 43.5f, 3));

		items.add(new Crate(27.5f, 21.5f, 1));
		items.add(new Crate(27.5f, 69.5f, 2));
		items.add(new Crate(20.5f, 40.5f, 3));
		items.add(new Crate(13.5f, 16.5f));
		items.add(new Crate(27.5f, 13.5f));
		items.add(new Crate(34.5f, 67.5f));

		// Its third argument, 8, is the largest any SlidingCrate gets in levels 21 to 26. It sits
		// 1 unit below tile 3.
		items.add(new SlidingCrate(27.5f, 42.5f, 8));

		// The ring spans x 13.5 to 34.5 and y 29.5 to 50.5 in 7-unit steps. That leaves the cells
		// from x 20.5 to 27.5 and y 36.5 to 43.5 open inside it.
		items.add(new MenuItem(13.5f, 29.5f));
		items.add(new MenuItem(20.5f, 29.5f));
		items.add(new MenuItem(27.5f, 29.5f));
		items.add(new MenuItem(34.5f, 29.5f));
		items.add(new MenuItem(13.5f, 50.5f));
		items.add(new MenuItem(20.5f, 50.5f));
		items.add(new MenuItem(27.5f, 50.5f));
		items.add(new MenuItem(34.5f, 50.5f));
		items.add(new MenuItem(13.5f, 43.5f));
		items.add(new MenuItem(13.5f, 36.5f));
		items.add(new MenuItem(34.5f, 43.5f));
		items.add(new MenuItem(34.5f, 36.5f));

	}
	
	@Override
	public void showLevelSelect(Game game) {
		game.setScreen(new PlayScreen2(game));
	}

	@Override
	public void restart(PlayScreen game) {
		game.startLevel(new Level25());
	}
	
	@Override
	public void transition(PlayScreen game, Game app) {
		game.startLevel(new Level26());
	}
	
}
