/*
 * Builds level 20 with three links numbered 1 to 3, crates carrying the same three numbers, five
 * plain crates and fourteen MenuItems. Restart rebuilds a Level20 and completion hands PlayScreen
 * a new Level21.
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

public final class Level20 extends BoardScreen {

    public Level20() {
        levelNumber  = 20;
        limit          = 4;

        music   = Assets.gameMusic;
        deckTexture = Assets.deckNightTexture;

        links.add(new Tile (13.5f, 22.5f, 1));
        links.add(new Tile (34.5f, 57.5f, 2));
        // Link 3 at 13.5, 64.5 is in the same column as crate 3 at 13.5, 53.5, 11 units above it.
        links.add(new Tile (13.5f, 64.5f, 3));

        items.add(new Crate (20.5f, 18.5f, 1));
        items.add(new Crate (41.5f, 61.5f, 2));
        items.add(new Crate (13.5f, 53.5f, 3));

        items.add(new Crate ( 6.5f, 18.5f    ));
        items.add(new Crate ( 6.5f, 63.5f    ));
        items.add(new Crate (34.5f, 28.5f    ));
        items.add(new Crate (41.5f, 24.5f    ));
        items.add(new Crate (34.5f, 60.5f    ));

        // The MenuItems form three runs. The first is row 36.5 at columns 6.5 and 13.5. The second
        // runs from 20.5, 29.5 down column 27.5 to y 8.5. The third starts at 41.5, 43.5, moves
        // left to 27.5, 50.5, then climbs column 20.5 from 50.5 to 71.5.
        items.add(new MenuItem ( 6.5f, 36.5f));
        items.add(new MenuItem (13.5f, 36.5f));
        items.add(new MenuItem (20.5f, 29.5f));
        items.add(new MenuItem (27.5f, 29.5f));
        items.add(new MenuItem (27.5f, 22.5f));
        items.add(new MenuItem (27.5f, 15.5f));
        items.add(new MenuItem (27.5f,  8.5f));
        items.add(new MenuItem (41.5f, 43.5f));
        items.add(new MenuItem (34.5f, 43.5f));
        items.add(new MenuItem (27.5f, 50.5f));
        items.add(new MenuItem (20.5f, 50.5f));
        items.add(new MenuItem (20.5f, 57.5f));
        items.add(new MenuItem (20.5f, 64.5f));
        items.add(new MenuItem (20.5f, 71.5f));
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen ms) {
        ms.startLevel(new Level20());
    }

    @Override
    public final void transition (PlayScreen ms, Game game) {
        ms.startLevel(new Level21());
    }
}
