/*
 * Sets up level 28 on the ghost deck with a limit of 5, the highest of these levels. It places two
 * numbered tiles and crates, five plain crates and eight MenuItem entries. transition starts
 * LevelTwentyNine on the same PlayScreen, restart starts a new LevelTwentyEight, showLevelSelect
 * opens a PlayScreen2, and drawForeground draws one Assets.spriteQ sprite.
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

public final class LevelTwentyEight extends BoardScreen {
    public LevelTwentyEight() {
        levelNumber = 28;
        limit = 5;
        music = Assets.gameMusic;
        deckTexture = Assets.deckGhostTexture;

        links.add(new Tile(20.5f, 15.5f, 1));
        links.add(new Tile(34.5f, 64.5f, 2));
        // Crate 1 starts in column 20.5, like Tile 1, and crate 2 also starts in column 20.5 while
        // Tile 2 is at 34.5.
        items.add(new Crate(20.5f, 67.5f, 1));
        items.add(new Crate(20.5f, 26.5f, 2));
        items.add(new Crate(13.5f, 17.5f));
        items.add(new Crate(20.5f, 16.5f));
        items.add(new Crate(41.5f, 27.5f));
        items.add(new Crate(27.5f, 53.5f));
        items.add(new Crate(34.5f, 57.5f));
        // MenuItem objects go into the same items list as the crates and are built from x and y
        // only.
        items.add(new MenuItem(34.5f, 15.5f));
        items.add(new MenuItem(41.5f, 15.5f));
        items.add(new MenuItem(20.5f, 50.5f));
        items.add(new MenuItem(20.5f, 43.5f));
        items.add(new MenuItem(20.5f, 36.5f));
        items.add(new MenuItem(27.5f, 36.5f));
        items.add(new MenuItem(34.5f, 36.5f));
        items.add(new MenuItem(41.5f, 36.5f));
    }

    @Override
    public void showLevelSelect(Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public void restart(PlayScreen screen) {
        screen.startLevel(new LevelTwentyEight());
    }

    @Override
    public void transition(PlayScreen screen, Game game) {
        // Leads to LevelTwentyNine.
        screen.startLevel(new LevelTwentyNine());
    }

    @Override
    public void drawForeground(SpriteBatcher g) {
        g.drawSprite(7.15f, 20.7f, 7.3f, 6.0f, Assets.spriteQ);
    }
}
