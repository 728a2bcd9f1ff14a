/*
 * Sets up level 30, which has four numbered tiles, a limit of 4 and the ghost deck, and ends the
 * transition chain. Besides plain and numbered crates, its items list holds two SlidingCrate
 * objects and eight MenuItem objects, and drawForeground draws one Assets.spriteS sprite. restart
 * builds a new LevelThirty, while transition and showLevelSelect both end on a new PlayScreen2
 * rather than another level.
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
 * Last level.
 */
public final class LevelThirty extends BoardScreen {
    public LevelThirty() {
        levelNumber = 30;
        limit = 4;
        music = Assets.gameMusic;
        deckTexture = Assets.deckGhostTexture;

        links.add(new Tile(13.5f, 43.5f, 1));
        links.add(new Tile(27.5f, 50.5f, 2));
        links.add(new Tile(20.5f, 29.5f, 3));
        links.add(new Tile(34.5f, 36.5f, 4));
        // The first four crates carry the same numbers, 1 to 4, as the four tiles; the next three
        // crates take no number.
        items.add(new Crate(34.5f, 67.5f, 1));
        items.add(new Crate(13.5f, 67.5f, 2));
        items.add(new Crate(13.5f, 41.5f, 3));
        items.add(new Crate(13.5f, 13.5f, 4));
        items.add(new Crate(20.5f, 62.5f));
        items.add(new Crate(20.5f, 17.5f));
        items.add(new Crate(34.5f, 13.5f));
        // SlidingCrate takes a third argument on top of its x and y, 10 here and 6 on the next
        // one.
        items.add(new SlidingCrate(13.5f, 22.5f, 10));
        items.add(new SlidingCrate(41.5f, 18.5f,6));
        items.add(new MenuItem(13.5f, 50.5f));
        items.add(new MenuItem(13.5f, 29.5f));
        items.add(new MenuItem(34.5f, 50.5f));
        items.add(new MenuItem(34.5f, 29.5f));
        // The eight MenuItem positions sit in columns 13.5, 20.5, 27.5 and 34.5, two in each
        // column.
        items.add(new MenuItem(20.5f, 43.5f));
        items.add(new MenuItem(20.5f, 36.5f));
        items.add(new MenuItem(27.5f, 36.5f));
        items.add(new MenuItem(27.5f, 43.5f));
    }

    @Override
    public void showLevelSelect(Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public void restart(PlayScreen screen) {
        screen.startLevel(new LevelThirty());
    }

    @Override
    public void transition(PlayScreen screen, Game game) {
        // Last level: there is no next level to start
        showLevelSelect(game);
    }

    @Override
    public void drawForeground(SpriteBatcher g) {
        g.drawSprite(11.35f, 21.2f, 12.7f, 10.4f, Assets.spriteS);
    }
}
