/*
 * Sets up level 5: the constructor fills the inherited fields and lists, and the three overrides
 * pick what runs next: LevelSix on transition, a fresh LevelFive on restart, and a new PlayScreen2
 * for showLevelSelect.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.Crate;
import com.bridetia.cratesondeck.PlayScreen;
import com.bridetia.cratesondeck.PlayScreen2;
import com.bridetia.cratesondeck.Tile;

public final class LevelFive extends BoardScreen {
    public LevelFive() {
        levelNumber = 5;
        limit = 2;
        music = Assets.atSeaMusic;
        deckTexture = Assets.deckDayTexture;

        // The Tile and the first Crate both carry the number 1 and share column x 13.5; the other
        // three crates use the two-argument constructor.
        links.add(new Tile(13.5f, 64.5f, 1));
        items.add(new Crate(13.5f, 65.5f, 1));
        items.add(new Crate(6.5f, 58.5f));
        items.add(new Crate(13.5f, 55.5f));
        items.add(new Crate(27.5f, 58.5f));
    }

    @Override
    public void transition(PlayScreen screen, Game game) {
        screen.startLevel(new LevelSix());
    }

    @Override
    public void showLevelSelect(Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public void restart(PlayScreen screen) {
        screen.startLevel(new LevelFive());
    }
}
