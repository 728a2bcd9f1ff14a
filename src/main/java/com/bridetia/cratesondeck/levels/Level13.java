/*
 * Builds level 13 with two links numbered 1 and 2, two crates carrying the same numbers, two plain
 * crates and a column of three MenuItems. Restart goes to a new Level13 and completion to Level14.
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

public final class Level13 extends BoardScreen {

    public Level13() {
        levelNumber  = 13;
        limit          = 2;

        music   = Assets.atSeaMusic;
        deckTexture = Assets.deckDayTexture;

        links.add(new Tile (13.5f, 22.5f, 1));
        links.add(new Tile (34.5f, 22.5f, 2));

        items.add(new Crate (27.5f, 65.5f, 1));
        items.add(new Crate (13.5f, 58.5f, 2));
        items.add(new Crate (27.5f, 58.5f    ));
        items.add(new Crate (41.5f, 58.5f    ));

        // The three MenuItems stack in column 20.5 at y 8.5, 15.5 and 22.5, a step of 7. The top
        // one shares row 22.5 with both links.
        items.add(new MenuItem (20.5f,  8.5f));
        items.add(new MenuItem (20.5f, 15.5f));
        items.add(new MenuItem (20.5f, 22.5f));
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen ms) {
        ms.startLevel(new Level13());
    }

    @Override
    public final void transition (PlayScreen ms, Game game) {
        ms.startLevel(new Level14());
    }
}
