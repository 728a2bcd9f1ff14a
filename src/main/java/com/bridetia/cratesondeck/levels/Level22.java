/*
 * Sets up level 22 with one tile, a column of three plain Crates at x = 6.5, three SlidingCrates
 * and a diagonal of MenuItems. Restart rebuilds the level and transition starts Level23.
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

public final class Level22 extends BoardScreen {
	
	public Level22() {
		
		levelNumber = 22;
		limit = 1;
		music = Assets.atSeaMusic;
		deckTexture = Assets.deckNightTexture;
        
		// The tile shares (6.5, 71.5) with the first plain Crate in the x = 6.5 column, so links
		// and items each hold an entry at that spot.
		links.add(new Tile(6.5f, 71.5f, 1));

		items.add(new Crate(20.5f, 28.5f, 1));
		items.add(new Crate(6.5f, 71.5f));
		items.add(new Crate(6.5f, 64.5f));
		items.add(new Crate(6.5f, 57.5f));

		items.add(new SlidingCrate(20.5f, 37.5f, 1));
		items.add(new SlidingCrate(13.5f, 71.5f, 2));
		items.add(new SlidingCrate(13.5f, 64.5f, 2));
		items.add(new SlidingCrate(20.5f, 71.5f, 3));
		 
		// Each MenuItem is 7 right and 7 up from the one before, matching the 7-unit spacing of
		// every x coordinate in these levels.
		items.add(new MenuItem(6.5f, 50.5f));
		items.add(new MenuItem(13.5f, 57.5f));
		items.add(new MenuItem(20.5f, 64.5f));

	}
	
	@Override
	public void showLevelSelect(Game game) {
		game.setScreen(new PlayScreen2(game));
	}

	@Override
	public void restart(PlayScreen game) {
		game.startLevel(new Level22());
	}
	
	@Override
	public void transition(PlayScreen game, Game app) {
		game.startLevel(new Level23());
	}
	
}
