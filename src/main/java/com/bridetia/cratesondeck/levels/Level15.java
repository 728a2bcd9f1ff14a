/*
 * Sets up level 15 with two links, two matching numbered crates, two plain crates and one
 * MenuItem. Restart goes to a new Level15 and completion to Level16.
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

public final class Level15 extends BoardScreen {

    public Level15() {
        levelNumber  = 15;
        // At 5, this is the largest limit set in these levels; the others use values from 1 to 4.
        limit          = 5;

        music   = Assets.atSeaMusic;
        deckTexture = Assets.deckDayTexture;

        links.add(new Tile (13.5f, 43.5f, 1));
        links.add(new Tile (34.5f, 36.5f, 2));

        items.add(new Crate (20.5f, 55.5f, 1));
        // Crate 2 starts at y 28.5, below its link at 36.5, while crate 1 starts above its link:
        // 55.5 against 43.5.
        items.add(new Crate (27.5f, 28.5f, 2));
        items.add(new Crate (13.5f, 48.5f    ));
        items.add(new Crate (20.5f, 48.5f    ));

        items.add(new MenuItem (27.5f, 43.5f));
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen ms) {
        ms.startLevel(new Level15());
    }

    @Override
    public final void transition (PlayScreen ms, Game game) {
        ms.startLevel(new Level16());
    }
}
