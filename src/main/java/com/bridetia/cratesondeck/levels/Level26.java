/*
 * Sets up level 26 with three numbered tiles and Crates, three rows of four MenuItems, and four
 * SlidingCrates, three of them side by side. drawForeground adds one sprite over the board,
 * restart rebuilds the level, and transition starts LevelTwentySeven.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.Crate;
import com.bridetia.cratesondeck.MenuItem;
import com.bridetia.cratesondeck.PlayScreen;
import com.bridetia.cratesondeck.PlayScreen2;
import com.bridetia.cratesondeck.SlidingCrate;
import com.bridetia.cratesondeck.Tile;

public final class Level26 extends BoardScreen {
	
	public Level26() {
		
		levelNumber = 26;
		limit = 1;
		// Level21 to Level25 use atSeaMusic and deckNightTexture, but this level switches to gameMusic
		// and deckGhostTexture.
		music = Assets.gameMusic;
		deckTexture = Assets.deckGhostTexture;
        
		// Tile 1 shares y = 8.5 with the three SlidingCrates at x = 13.5 to 27.5, which all take
		// the same third argument, 5.
		links.add(new Tile(41.5f, 8.5f, 1));
		links.add(new Tile(27.5f, 43.5f, 2));
		links.add(new Tile(41.5f, 22.5f, 3));

		items.add(new Crate(27.5f, 64.5f, 1));
		items.add(new Crate(6.5f, 67.5f, 2));
		items.add(new Crate(20.5f, 49.5f, 3));
		items.add(new Crate(27.5f, 71.5f));
		items.add(new Crate(41.5f, 64.5f));

		items.add(new SlidingCrate(41.5f, 71.5f, 1));
		items.add(new SlidingCrate(13.5f, 8.5f, 5));
		items.add(new SlidingCrate(20.5f, 8.5f, 5));
		items.add(new SlidingCrate(27.5f, 8.5f, 5));

		// The rows alternate sides. The rows at y = 57.5 and y = 15.5 cover x = 20.5 to 41.5,
		// while the row at y = 36.5 covers x = 6.5 to 27.5, so each row leaves one edge column
		// empty.
		items.add(new MenuItem(20.5f, 57.5f));
		items.add(new MenuItem(27.5f, 57.5f));
		items.add(new MenuItem(34.5f, 57.5f));
		items.add(new MenuItem(41.5f, 57.5f));
		items.add(new MenuItem(6.5f, 36.5f));
		items.add(new MenuItem(13.5f, 36.5f));
		items.add(new MenuItem(20.5f, 36.5f));
		items.add(new MenuItem(27.5f, 36.5f));
		items.add(new MenuItem(20.5f, 15.5f));
		items.add(new MenuItem(27.5f, 15.5f));
		items.add(new MenuItem(34.5f, 15.5f));
		items.add(new MenuItem(41.5f, 15.5f));

	}
	
	@Override
	public void showLevelSelect(Game game) {
		game.setScreen(new PlayScreen2(game));
	}

	@Override
	public void restart(PlayScreen game) {
		game.startLevel(new Level26());
	}
	
	@Override
	public void transition(PlayScreen game, Game app) {
		// The next level class is named LevelTwentySeven, not in the LevelNN form the other
		// classes here use.
		game.startLevel(new LevelTwentySeven());
	}
	
	@Override
	public void drawForeground(SpriteBatcher renderer) {
		// Drawn in drawForeground rather than drawBackground, unlike the hint art in Level21.
		renderer.drawSprite(4.4f, 19.65f, 2.8f, 2.3f, Assets.spriteO);
	}
	
}
