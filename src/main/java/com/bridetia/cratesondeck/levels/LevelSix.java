/*
 * Sets up level 6 with one numbered Tile, thirteen crates and limit 2. transition starts
 * LevelSeven on the same PlayScreen, restart starts a new LevelSix, and showLevelSelect swaps in a
 * PlayScreen2.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.Crate;
import com.bridetia.cratesondeck.PlayScreen;
import com.bridetia.cratesondeck.PlayScreen2;
import com.bridetia.cratesondeck.Tile;

/**
 * First level set to Assets.gameMusic. Levels 1 to 5 use atSeaMusic, while deckTexture stays
 * deckDayTexture through LevelSeven.
 */
public final class LevelSix extends BoardScreen {
    public LevelSix() {
        levelNumber = 6;
        limit = 2;
        music = Assets.gameMusic;
        deckTexture = Assets.deckDayTexture;

        links.add(new Tile(20.5f, 50.5f, 1));
        // Only this crate carries a number, 1, the same as the Tile; the twelve plain crates fill
        // all six columns from x 6.5 to 41.5, spaced 7 apart.
        items.add(new Crate(27.5f, 62.5f, 1));
        items.add(new Crate(6.5f, 58.5f));
        items.add(new Crate(13.5f, 47.5f));
        items.add(new Crate(20.5f, 35.5f));
        items.add(new Crate(27.5f, 36.5f));
        items.add(new Crate(34.5f, 47.5f));
        items.add(new Crate(41.5f, 58.5f));
        items.add(new Crate(13.5f, 55.5f));
        items.add(new Crate(20.5f, 44.5f));
        items.add(new Crate(27.5f, 44.5f));
        items.add(new Crate(34.5f, 55.5f));
        items.add(new Crate(20.5f, 52.5f));
        items.add(new Crate(27.5f, 52.5f));
    }

    @Override
    public void transition(PlayScreen screen, Game game) {
        screen.startLevel(new LevelSeven());
    }

    @Override
    public void showLevelSelect(Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public void restart(PlayScreen screen) {
        // A new instance is used because this class fills its lists only in the constructor, so
        // restarting brings back the layout as first placed.
        screen.startLevel(new LevelSix());
    }
}
