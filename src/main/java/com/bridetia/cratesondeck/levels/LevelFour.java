/*
 * Sets up level 4: the constructor sets levelNumber 4 and limit 1, places one numbered Tile and
 * five crates, and the overrides chain to LevelFive, rebuild LevelFour on restart and open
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

/**
 * Uses atSeaMusic and deckDayTexture like levels 1 to 5.
 */
public final class LevelFour extends BoardScreen {

    public LevelFour() {
        levelNumber = 4;
        limit = 1;
        music = Assets.atSeaMusic;
        deckTexture = Assets.deckDayTexture;

        // The numbered Tile is at y 29.5 in column 13.5, while crate number 1 starts at y 60.5 in
        // a different column, 27.5.
        links.add(new Tile(13.5f, 29.5f, 1));
        items.add(new Crate(27.5f, 60.5f, 1));
        items.add(new Crate(6.5f, 58.5f));
        items.add(new Crate(13.5f, 55.5f));
        items.add(new Crate(34.5f, 54.5f));
        items.add(new Crate(41.5f, 58.5f));
    }

    @Override
    public void transition(PlayScreen screen, Game game) {
        screen.startLevel(new LevelFive());
    }

    @Override
    public void showLevelSelect(Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public void restart(PlayScreen screen) {
        screen.startLevel(new LevelFour());
    }
}
