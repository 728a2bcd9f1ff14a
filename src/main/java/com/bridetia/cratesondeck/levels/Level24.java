/*
 * Sets up level 24 with six numbered tiles and a row of six numbered Crates at y = 18.5, plus
 * blocks of plain Crates and a row of six SlidingCrates. It adds no MenuItem, so MenuItem is not
 * imported. Restart rebuilds the level and transition starts Level25.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.Crate;
import com.bridetia.cratesondeck.PlayScreen;
import com.bridetia.cratesondeck.PlayScreen2;
import com.bridetia.cratesondeck.SlidingCrate;
import com.bridetia.cratesondeck.Tile;

public final class Level24 extends BoardScreen {
	
	public Level24() {
		
		levelNumber = 24;
		limit = 1;
		music = Assets.atSeaMusic;
		deckTexture = Assets.deckNightTexture;
        
		// The tile numbers run 1, 1, 2, 3, 3, 4, the same numbers the Crates at y = 18.5 carry,
		// but not in the same x order. For example, tile 2 is at x = 34.5 while Crate 2 is at x =
		// 20.5.
		links.add(new Tile(6.5f, 71.5f, 1));
		links.add(new Tile(41.5f, 71.5f, 1));
		links.add(new Tile(34.5f, 57.5f, 2));
		links.add(new Tile(13.5f, 64.5f, 3));
		links.add(new Tile(34.5f, 64.5f, 3));
		links.add(new Tile(27.5f, 64.5f, 4));

		items.add(new Crate(6.5f, 18.5f, 1));
		items.add(new Crate(41.5f, 18.5f, 1));
		items.add(new Crate(20.5f, 18.5f, 2));
		items.add(new Crate(13.5f, 18.5f, 3));
		items.add(new Crate(34.5f, 18.5f, 3));
		items.add(new Crate(27.5f, 18.5f, 4));

		items.add(new Crate(20.5f, 26.5f));
		items.add(new Crate(20.5f, 33.5f));
		items.add(new Crate(27.5f, 26.5f));
		items.add(new Crate(13.5f, 33.5f));
		items.add(new Crate(34.5f, 26.5f));
		items.add(new Crate(6.5f, 41.5f));
		items.add(new Crate(13.5f, 41.5f));
		items.add(new Crate(20.5f, 41.5f));
		items.add(new Crate(27.5f, 41.5f));
		items.add(new Crate(34.5f, 41.5f));
		items.add(new Crate(41.5f, 41.5f));

		// Three Crates in this group share a position with a tile: (13.5, 64.5), (27.5, 64.5) and
		// (34.5, 64.5). The SlidingCrate at (34.5, 57.5) also sits on tile 2.
		items.add(new Crate(6.5f, 64.5f));
		items.add(new Crate(13.5f, 64.5f));
		items.add(new Crate(34.5f, 71.5f));
		items.add(new Crate(27.5f, 64.5f));
		items.add(new Crate(34.5f, 64.5f));
		items.add(new Crate(41.5f, 64.5f));
		// The third arguments mirror across the row, reading 3, 2, 1, 1, 2, 3 from x = 6.5 to x =
		// 41.5.
		items.add(new SlidingCrate(6.5f, 57.5f, 3));
		items.add(new SlidingCrate(13.5f, 57.5f, 2));
		items.add(new SlidingCrate(20.5f, 57.5f, 1));
		items.add(new SlidingCrate(27.5f, 57.5f, 1));
		items.add(new SlidingCrate(34.5f, 57.5f, 2));
		items.add(new SlidingCrate(41.5f, 57.5f, 3));

	}
	
	@Override
	public void showLevelSelect(Game game) {
		game.setScreen(new PlayScreen2(game));
	}

	@Override
	public void restart(PlayScreen game) {
		game.startLevel(new Level24());
	}
	
	@Override
	public void transition(PlayScreen game, Game app) {
		game.startLevel(new Level25());
	}
	
}
