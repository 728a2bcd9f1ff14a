/*
 * Builds level 10 as a BoardScreen by filling inherited fields in the constructor, then routes
 * navigation through three overrides: level select, restart and advance to Level11. Restart builds
 * a new Level10 instead of resetting this one, so the constructor's layout is built again.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.Crate;
import com.bridetia.cratesondeck.PlayScreen;
import com.bridetia.cratesondeck.PlayScreen2;
import com.bridetia.cratesondeck.Tile;

public final class Level10 extends BoardScreen {

    public Level10() {
        levelNumber  = 10;
        limit          = 2;

        music   = Assets.gameMusic;
        deckTexture = Assets.deckDayTexture;

        // The link x values step by 7 from 6.5 (20.5 = 6.5 + 2·7). Their third numbers, 2, 3, 3
        // and 1, are the same set the numbered crates below carry: 1, 3, 3 and 2.
        links.add(new Tile ( 6.5f, 64.5f, 2));
        links.add(new Tile (20.5f, 64.5f, 3));
        links.add(new Tile (27.5f, 64.5f, 3));
        links.add(new Tile (41.5f, 64.5f, 1));

        items.add(new Crate ( 6.5f, 56.5f, 1));
        items.add(new Crate (20.5f, 56.5f, 3));
        items.add(new Crate (27.5f, 56.5f, 3));
        items.add(new Crate (41.5f, 56.5f, 2));
        items.add(new Crate ( 6.5f, 48.5f    ));
        items.add(new Crate (13.5f, 48.5f    ));
        items.add(new Crate (20.5f, 48.5f    ));
        items.add(new Crate (27.5f, 48.5f    ));
        items.add(new Crate (34.5f, 48.5f    ));
        items.add(new Crate (41.5f, 48.5f    ));
        
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen ms) {
        ms.startLevel(new Level10());
    }

    @Override
    public final void transition (PlayScreen ms, Game game) {
        ms.startLevel(new Level11());
    }
}
