/*
 * Sets up level 21 as a BoardScreen subclass. The constructor fills the inherited fields and the
 * links and items collections, and drawBackground paints two hint texts and an arrow under the
 * board. The other three overrides send PlayScreen and Game to a new PlayScreen2, to a fresh copy
 * of this level, or to Level22.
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

/**
 * Board for level 21. Every call to this constructor lays out the whole board again, and restart
 * relies on that to restart the level.
 */
public final class Level21 extends BoardScreen {
	
	public Level21() {
		
		levelNumber = 21;
		limit = 2;
		music = Assets.atSeaMusic;
		deckTexture = Assets.deckNightTexture;
        
		// The tile's number 1 matches the one numbered Crate added next. Every level in this group
		// likewise gives its numbered Crates exactly the numbers its tiles carry.
		links.add(new Tile(41.5f, 29.5f, 1));

		items.add(new Crate(13.5f, 44.5f, 1));
		items.add(new Crate(27.5f, 45.5f));
		items.add(new Crate(34.5f, 56.5f));
		items.add(new Crate(34.5f, 38.5f));
		items.add(new Crate(41.5f, 45.5f));

		items.add(new SlidingCrate(20.5f, 40.5f, 2));
		items.add(new SlidingCrate(27.5f, 56.5f, 2));
		items.add(new SlidingCrate(27.5f, 38.5f, 1));
		items.add(new SlidingCrate(41.5f, 56.5f, 1));
		items.add(new SlidingCrate(41.5f, 38.5f, 2));
		// This SlidingCrate is the centre of a plus shape. The four plain Crates sit left, right,
		// above and below it, and four of the other SlidingCrates fill the diagonals.
		items.add(new SlidingCrate(34.5f, 45.5f, 0));

		items.add(new MenuItem(6.5f, 8.5f));
		items.add(new MenuItem(13.5f, 57.5f));

	}
	
	@Override
	public void drawBackground(SpriteBatcher renderer) {
		Assets.hintFont.drawWrappedText(renderer, "DYNAMITE WILL EXPLODE AFTER A CERTAIN NUMBER OF TURNS", 18f, 44f, 2.6f, 30f, 5f);
		Assets.hintFont.drawWrappedText(renderer, "DON'T BLOW UP THE TREASURE CHEST!", 12f, 22f, 2.3f, 25f, 10f);
    	
		// Unlike the four-float call in Level26's drawForeground, this drawSprite call passes a
		// fifth float, 277f, before the region.
		renderer.drawSprite(27.5f, 30f, 7f, 2.5f, 277f, Assets.arrowRegion);
	}
	
	@Override
	public void showLevelSelect(Game game) {
		game.setScreen(new PlayScreen2(game));
	}

	@Override
	public void restart(PlayScreen game) {
		game.startLevel(new Level21());
	}
	
	@Override
	public void transition(PlayScreen game, Game app) {
		game.startLevel(new Level22());
	}
	
}
