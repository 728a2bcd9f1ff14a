/*
 * Lays out level 14 with four links and four numbered crates whose numbers match one for one (1,
 * 2, 3, 3), plus two unnumbered crates and two MenuItems. Restart rebuilds a Level14 and
 * completion starts Level15.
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

public final class Level14 extends BoardScreen {

    public Level14() {
        levelNumber  = 14;
        limit          = 2;

        music   = Assets.atSeaMusic;
        deckTexture = Assets.deckDayTexture;

        links.add(new Tile (13.5f, 50.5f, 1));
        links.add(new Tile (34.5f, 50.5f, 2));
        // The links at 6.5 and 41.5 both carry 3, as do the two crates placed in those same
        // columns at y 58.5.
        links.add(new Tile ( 6.5f, 15.5f, 3));
        links.add(new Tile (41.5f, 15.5f, 3));

        items.add(new Crate (20.5f, 58.5f, 1));
        items.add(new Crate (27.5f, 58.5f, 2));
        items.add(new Crate ( 6.5f, 58.5f, 3));
        items.add(new Crate (41.5f, 58.5f, 3));
        items.add(new Crate (20.5f, 65.5f    ));
        items.add(new Crate (27.5f, 65.5f    ));

        // The MenuItems sit 7 units under the links numbered 1 and 2, in the same columns, 13.5
        // and 34.5.
        items.add(new MenuItem (13.5f, 43.5f    ));
        items.add(new MenuItem (34.5f, 43.5f    ));
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen ms) {
        ms.startLevel(new Level14());
    }

    @Override
    public final void transition (PlayScreen ms, Game game) {
        ms.startLevel(new Level15());
    }
}
