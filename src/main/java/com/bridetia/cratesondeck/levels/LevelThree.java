/*
 * Sets up level 3 with limit 0 and the day deck: one Tile numbered 1, a numbered crate and three
 * plain ones, chaining to LevelFour on transition, rebuilding LevelThree on restart and opening
 * PlayScreen2 for level select.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.Crate;
import com.bridetia.cratesondeck.PlayScreen;
import com.bridetia.cratesondeck.PlayScreen2;
import com.bridetia.cratesondeck.Tile;

public final class LevelThree extends BoardScreen {
    public LevelThree() {
        levelNumber = 3;
        limit = 0;
        music = Assets.atSeaMusic;
        deckTexture = Assets.deckDayTexture;

        // The Tile and the numbered crate share column x 27.5, the Tile at y 8.5 and the crate at
        // y 67.5; the plain crates sit in columns 20.5, 27.5 and 34.5.
        links.add(new Tile(27.5f, 8.5f, 1));
        items.add(new Crate(27.5f, 67.5f, 1));
        items.add(new Crate(20.5f, 58.5f));
        items.add(new Crate(27.5f, 54.5f));
        items.add(new Crate(34.5f, 58.5f));
    }

    @Override
    public void transition(PlayScreen screen, Game game) {
        screen.startLevel(new LevelFour());
    }

    @Override
    public void showLevelSelect(Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public void restart(PlayScreen screen) {
        screen.startLevel(new LevelThree());
    }
}
