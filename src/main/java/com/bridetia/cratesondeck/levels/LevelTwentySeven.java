/*
 * Sets up level 27 on the ghost deck, with four numbered tiles and a limit of only 1. The
 * constructor adds four numbered crates, five plain crates and eight MenuItem entries. transition
 * starts LevelTwentyEight, restart starts a new LevelTwentySeven, showLevelSelect opens
 * PlayScreen2, and drawForeground draws Assets.spriteP.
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
import com.bridetia.cratesondeck.Tile;

public final class LevelTwentySeven extends BoardScreen {
    public LevelTwentySeven() {
        levelNumber = 27;
        limit = 1;
        music = Assets.gameMusic;
        deckTexture = Assets.deckGhostTexture;

        // Tiles 1 and 4 share y 64.5, side by side in columns 20.5 and 27.5.
        links.add(new Tile(20.5f, 64.5f, 1));
        links.add(new Tile(27.5f, 43.5f, 2));
        links.add(new Tile(6.5f, 36.5f, 3));
        links.add(new Tile(27.5f, 64.5f, 4));
        // Each numbered crate starts away from the tile with its number: for example, crate 1 is
        // at 27.5, 39.5 while Tile 1 is at 20.5, 64.5.
        items.add(new Crate(27.5f, 39.5f, 1));
        items.add(new Crate(13.5f, 13.5f, 2));
        items.add(new Crate(13.5f, 53.5f, 3));
        items.add(new Crate(41.5f, 35.5f, 4));
        items.add(new Crate(6.5f, 18.5f));
        items.add(new Crate(13.5f, 22.5f));
        items.add(new Crate(20.5f, 32.5f));
        items.add(new Crate(41.5f, 27.5f));
        items.add(new Crate(41.5f, 18.5f));
        items.add(new MenuItem(6.5f, 50.5f));
        items.add(new MenuItem(13.5f, 36.5f));
        items.add(new MenuItem(20.5f, 22.5f));
        items.add(new MenuItem(27.5f, 22.5f));
        items.add(new MenuItem(34.5f, 36.5f));
        items.add(new MenuItem(20.5f, 57.5f));
        items.add(new MenuItem(27.5f, 57.5f));
        items.add(new MenuItem(41.5f, 50.5f));
    }

    @Override
    public void showLevelSelect(Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public void restart(PlayScreen screen) {
        screen.startLevel(new LevelTwentySeven());
    }

    @Override
    public void transition(PlayScreen screen, Game game) {
        screen.startLevel(new LevelTwentyEight());
    }

    @Override
    public void drawForeground(SpriteBatcher g) {
        // The size arguments 4.9 and 4.0 are the smallest of the sprites drawn in drawForeground
        // by levels 27 to 30.
        g.drawSprite(5.45f, 20.2f, 4.9f, 4.0f, Assets.spriteP);
    }
}
