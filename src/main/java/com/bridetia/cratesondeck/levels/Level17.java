/*
 * Sets up level 17 on the night deck with two links, two numbered crates, three plain crates and
 * four MenuItems in row 43.5. Restart rebuilds a Level17 and completion starts Level18.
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

public final class Level17 extends BoardScreen {

    public Level17() {
        levelNumber  = 17;
        limit          = 4;

        music   = Assets.gameMusic;
        deckTexture = Assets.deckNightTexture;

        links.add(new Tile (13.5f, 64.5f, 1));
        links.add(new Tile (41.5f, 29.5f, 2));

        items.add(new Crate (41.5f, 60.5f, 1));
        items.add(new Crate (20.5f, 28.5f, 2));
        items.add(new Crate (41.5f, 68.5f    ));
        items.add(new Crate (41.5f, 27.5f    ));
        items.add(new Crate (41.5f, 35.5f    ));

        // The MenuItems fill row 43.5 at columns 13.5, 20.5, 27.5 and 41.5, skipping 6.5 and 34.5.
        // Link 2 at 41.5, 29.5 is in the same column as the last one, two rows (14 units) below.
        items.add(new MenuItem (13.5f, 43.5f));
        items.add(new MenuItem (20.5f, 43.5f));
        items.add(new MenuItem (27.5f, 43.5f));
        items.add(new MenuItem (41.5f, 43.5f));
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen ms) {
        ms.startLevel(new Level17());
    }

    @Override
    public final void transition (PlayScreen ms, Game game) {
        ms.startLevel(new Level18());
    }
}
