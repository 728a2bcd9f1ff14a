/*
 * Builds level 18 with two links, two numbered crates, one plain crate and seven MenuItems.
 * Restart goes to a new Level18 and completion to Level19.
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

public final class Level18 extends BoardScreen {

    public Level18() {
        levelNumber  = 18;
        limit          = 2;

        music   = Assets.gameMusic;
        deckTexture = Assets.deckNightTexture;

        // Two MenuItems sit one grid step from this link: 6.5, 57.5 is 7 below it and 13.5, 64.5
        // is 7 to its right.
        links.add(new Tile ( 6.5f, 64.5f, 1));
        // Link 2 at 34.5, 29.5 has a MenuItem 7 above it at 34.5, 36.5 and another 14 below at
        // 34.5, 15.5. Crate 2 starts lower still, at 34.5, 8.5.
        links.add(new Tile (34.5f, 29.5f, 2));

        items.add(new Crate (13.5f, 38.5f, 1));
        items.add(new Crate (34.5f,  8.5f, 2));
        items.add(new Crate (41.5f, 63.5f    ));

        items.add(new MenuItem ( 6.5f, 57.5f));
        items.add(new MenuItem (13.5f, 64.5f));
        items.add(new MenuItem (34.5f, 36.5f));
        items.add(new MenuItem (41.5f, 36.5f));
        items.add(new MenuItem (27.5f, 22.5f));
        items.add(new MenuItem (34.5f, 15.5f));
        items.add(new MenuItem (41.5f, 15.5f));
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen ms) {
        ms.startLevel(new Level18());
    }

    @Override
    public final void transition (PlayScreen ms, Game game) {
        ms.startLevel(new Level19());
    }
}
