/*
 * Sets up level 29 on the ghost deck with limit 4. It places three numbered tiles, three numbered
 * and four plain crates, and eight MenuItem entries in two columns, x 13.5 and 27.5. transition
 * starts LevelThirty, restart starts a new LevelTwentyNine, showLevelSelect opens PlayScreen2, and
 * drawForeground draws Assets.spriteR.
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

public final class LevelTwentyNine extends BoardScreen {
    public LevelTwentyNine() {
        levelNumber = 29;
        limit = 4;
        music = Assets.gameMusic;
        deckTexture = Assets.deckGhostTexture;

        links.add(new Tile(6.5f, 50.5f, 1));
        // The tiles are added with numbers 1, 3, 2 in that order, so a tile's place in links is
        // not its number; the crates are added as 1, 2, 3.
        links.add(new Tile(20.5f, 50.5f, 3));
        links.add(new Tile(34.5f, 8.5f, 2));
        items.add(new Crate(13.5f, 69.5f, 1));
        items.add(new Crate(6.5f, 40.5f, 2));
        items.add(new Crate(6.5f, 21.5f, 3));
        items.add(new Crate(6.5f, 30.5f));
        items.add(new Crate(13.5f, 18.5f));
        items.add(new Crate(20.5f, 22.5f));
        items.add(new Crate(27.5f, 70.5f));
        // In each of the two columns the MenuItem y values step down by 7, from 57.5 to 36.5.
        items.add(new MenuItem(13.5f, 57.5f));
        items.add(new MenuItem(13.5f, 50.5f));
        items.add(new MenuItem(13.5f, 43.5f));
        items.add(new MenuItem(13.5f, 36.5f));
        items.add(new MenuItem(27.5f, 57.5f));
        items.add(new MenuItem(27.5f, 50.5f));
        items.add(new MenuItem(27.5f, 43.5f));
        items.add(new MenuItem(27.5f, 36.5f));
    }

    @Override
    public void showLevelSelect(Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public void restart(PlayScreen screen) {
        screen.startLevel(new LevelTwentyNine());
    }

    @Override
    public void transition(PlayScreen screen, Game game) {
        // The next level is the last one. Its transition calls showLevelSelect instead of naming a further
        // level.
        screen.startLevel(new LevelThirty());
    }

    @Override
    public void drawForeground(SpriteBatcher g) {
        // The third and fourth arguments, 9.9 and 8.0, fall between level 28's 7.3 and 6.0 and
        // level 30's 12.7 and 10.4.
        g.drawSprite(8.95f, 21.0f, 9.9f, 8.0f, Assets.spriteR);
    }
}
