/*
 * Sets up level 12 with one link and one numbered crate, both carrying 1, plus three unnumbered
 * crates and one MenuItem. Level select goes to PlayScreen2, restart builds a new Level12 and
 * completion starts Level13.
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

public final class Level12 extends BoardScreen {

    public Level12() {
        levelNumber  = 12;
        limit          = 2;

        music   = Assets.atSeaMusic;
        deckTexture = Assets.deckDayTexture;

        // The numbered crate at 20.5, 65.5 is in this link's column, 20.5, and starts 8 units
        // above it.
        links.add(new Tile (20.5f, 57.5f, 1));

        items.add(new Crate (20.5f, 65.5f, 1));
        items.add(new Crate ( 6.5f, 48.5f    ));
        items.add(new Crate (13.5f, 48.5f    ));
        items.add(new Crate (34.5f, 48.5f    ));

        items.add(new MenuItem (20.5f, 43.5f));
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen ms) {
        ms.startLevel(new Level12());
    }

    @Override
    public final void transition (PlayScreen ms, Game game) {
        ms.startLevel(new Level13());
    }
}
