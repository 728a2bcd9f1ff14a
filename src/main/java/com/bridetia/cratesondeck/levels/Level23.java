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
        
		// Tile numbers 1 and 2 match the Crates built with 1 and 2 below. Keep both sides in step
		// when editing either one.
		tiles.add(new Tile(6.5f, 8.5f, 1));
		tiles.add(new Tile(13.5f, 15.5f, 2));

		crates.add(new Crate(20.5f, 28.5f, 1));
		crates.add(new Crate(6.5f, 28.5f, 2));
		crates.add(new Crate(34.5f, 18.5f));
		crates.add(new Crate(41.5f, 25.5f));
		crates.add(new Crate(41.5f, 50.5f));

		crates.add(new SlidingCrate(41.5f, 17.5f, 1));
		crates.add(new SlidingCrate(13.5f, 30.5f, 2));

		crates.add(new MenuItem(41.5f, 64.5f));
		crates.add(new MenuItem(34.5f, 57.5f));
		crates.add(new MenuItem(34.5f, 43.5f));
		crates.add(new MenuItem(41.5f, 36.5f));

	}
	
	@Override
	public void showLevelSelect(Game game) {
		game.setScreen(new PlayScreen2(game));
	}

	@Override
	public void restart(PlayScreen screen) {
		// A restart builds a fresh Level23 from the constructor.
		screen.startLevel(new Level23());
	}
	
	@Override
	public void transition(PlayScreen screen, Game game) {
		// Finishing this level starts Level24.
		screen.startLevel(new Level24());
	}
	
}
