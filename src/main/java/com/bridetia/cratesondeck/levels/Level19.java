/*
 * Sets up level 19 with two links, two numbered crates, three plain crates and eleven MenuItems.
 * Restart goes to a new Level19 and completion to Level20.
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

public final class Level19 extends BoardScreen {

    public Level19() {
        levelNumber  = 19;
        limit          = 2;

        music   = Assets.gameMusic;
        deckTexture = Assets.deckNightTexture;

        links.add(new Tile ( 6.5f, 71.5f, 1));
        links.add(new Tile (13.5f, 15.5f, 2));

        // Crate 1 starts in column 27.5, two columns right of link 2's column, while crate 2
        // starts at y 69.5 near link 1's row, 71.5.
        items.add(new Crate (27.5f, 36.5f, 1));
        items.add(new Crate (20.5f, 69.5f, 2));
        items.add(new Crate (27.5f, 45.5f    ));
        items.add(new Crate (34.5f, 38.5f    ));
        items.add(new Crate (41.5f, 37.5f    ));

        // The first five MenuItems fill row 57.5 except column 27.5, the column where crate 1 and
        // the plain crate at 27.5, 45.5 begin.
        items.add(new MenuItem ( 6.5f, 57.5f));
        items.add(new MenuItem (13.5f, 57.5f));
        items.add(new MenuItem (20.5f, 57.5f));
        items.add(new MenuItem (34.5f, 57.5f));
        items.add(new MenuItem (41.5f, 57.5f));
        // The remaining six stack in column 20.5 from y 8.5 upward in steps of 7, so the top one
        // is at 8.5 + 5·7 = 43.5. Link 2 at 13.5, 15.5 sits beside the second of them.
        items.add(new MenuItem (20.5f,  8.5f));
        items.add(new MenuItem (20.5f, 15.5f));
        items.add(new MenuItem (20.5f, 22.5f));
        items.add(new MenuItem (20.5f, 29.5f));
        items.add(new MenuItem (20.5f, 36.5f));
        items.add(new MenuItem (20.5f, 43.5f));
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen ms) {
        ms.startLevel(new Level19());
    }

    @Override
    public final void transition (PlayScreen ms, Game game) {
        ms.startLevel(new Level20());
    }
}
