/*
 * Builds level 16, the first here on deckNightTexture, with two links, two numbered crates, four
 * plain crates and eight MenuItems. Restart creates a new Level16 and completion starts Level17.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.Crate;
import com.bridetia.cratesondeck.MenuItem;
import com.bridetia.cratesondeck.PlayScreen;
import com.bridetia.cratesondeck.PlayScreen2;
import com.bridetia.cratesondeck.Tile;

public final class Level16 extends BoardScreen {

    public Level16() {
        levelNumber  = 16;
        // Limit is 3 here, between Level15's 5 and Level17's 4.
        limit          = 3;

        music   = Assets.gameMusic;
        // From here through Level20 the deck is deckNightTexture and the music returns to gameMusic.
        deckTexture = Assets.deckNightTexture;

        links.add(new Tile (13.5f, 36.5f, 1));
        links.add(new Tile (34.5f, 43.5f, 2));

        items.add(new Crate (27.5f, 53.5f, 1));
        items.add(new Crate (27.5f, 13.5f, 2));
        items.add(new Crate (13.5f, 67.5f    ));
        items.add(new Crate (13.5f, 28.5f    ));
        items.add(new Crate (20.5f, 65.5f    ));
        items.add(new Crate (27.5f, 21.5f    ));

        // The eight MenuItems form a staircase from 13.5, 57.5 down to 34.5, 22.5. Each
        // consecutive pair differs by one 7-unit step, except 20.5, 43.5 to 27.5, 36.5, which
        // moves both right and down.
        items.add(new MenuItem (13.5f, 57.5f));
        items.add(new MenuItem (13.5f, 50.5f));
        items.add(new MenuItem (20.5f, 50.5f));
        items.add(new MenuItem (20.5f, 43.5f));
        items.add(new MenuItem (27.5f, 36.5f));
        items.add(new MenuItem (27.5f, 29.5f));
        items.add(new MenuItem (34.5f, 29.5f));
        items.add(new MenuItem (34.5f, 22.5f));
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen ms) {
        ms.startLevel(new Level16());
    }

    @Override
    public final void transition (PlayScreen ms, Game game) {
        ms.startLevel(new Level17());
    }
}
