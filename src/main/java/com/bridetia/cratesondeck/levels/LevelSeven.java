/*
 * Sets up level 7, where two numbered tiles and two numbered crates share the board. The
 * constructor sets levelNumber 7, limit 1, gameMusic and the day deck, and drawBackground shows
 * one hint line. transition moves on to Level8 while restart rebuilds LevelSeven.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.Crate;
import com.bridetia.cratesondeck.PlayScreen;
import com.bridetia.cratesondeck.PlayScreen2;
import com.bridetia.cratesondeck.Tile;

public final class LevelSeven extends BoardScreen {
    public LevelSeven() {
        levelNumber = 7;
        limit = 1;
        music = Assets.gameMusic;
        deckTexture = Assets.deckDayTexture;

        // Tile numbers 1 and 2 match the numbers on the first two crates; the four plain crates
        // stay in the same two columns, x 34.5 and 41.5, as the numbered ones.
        links.add(new Tile(34.5f, 15.5f, 1));
        links.add(new Tile(34.5f, 22.5f, 2));
        items.add(new Crate(41.5f, 59.5f, 1));
        items.add(new Crate(34.5f, 55.5f, 2));
        items.add(new Crate(34.5f, 47.5f));
        items.add(new Crate(41.5f, 37.5f));
        items.add(new Crate(41.5f, 44.5f));
        items.add(new Crate(41.5f, 52.5f));
    }

    @Override
    public void drawBackground(SpriteBatcher g) {
        Assets.hintFont.drawWrappedText(g, "GET MULTIPLE TREASURE CHESTS TO THEIR X'S AT THE SAME TIME", 16, 50, 2.6f, 30, 7);
    }

    @Override
    public void transition(PlayScreen screen, Game game) {
        screen.startLevel(new Level8());
    }

    @Override
    public void showLevelSelect(Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public void restart(PlayScreen screen) {
        screen.startLevel(new LevelSeven());
    }
}
