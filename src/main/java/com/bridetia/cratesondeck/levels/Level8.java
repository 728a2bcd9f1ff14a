/*
 * Sets up level 8 with limit 1, the lowest in these levels, plus two links, two crates numbered to
 * match and four plain crates. Restart rebuilds a Level8 and completion starts Level9.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.Crate;
import com.bridetia.cratesondeck.PlayScreen;
import com.bridetia.cratesondeck.PlayScreen2;
import com.bridetia.cratesondeck.Tile;

public final class Level8 extends BoardScreen {

    public Level8() {
        levelNumber  = 8;
        limit          = 1;

        music   = Assets.gameMusic;
        deckTexture = Assets.deckDayTexture;

        links.add(new Tile (34.5f, 64.5f, 1));
        links.add(new Tile (20.5f, 71.5f, 2));

        // Both numbered crates begin in column 34.5, below link 1 at 34.5, 64.5: crate 2 at 55.5,
        // and crate 1 beneath it at 46.5.
        items.add(new Crate (34.5f, 46.5f, 1));
        items.add(new Crate (34.5f, 55.5f, 2));
        items.add(new Crate (20.5f, 48.5f    ));
        items.add(new Crate (20.5f, 56.5f    ));
        items.add(new Crate (27.5f, 46.5f    ));
        items.add(new Crate (41.5f, 48.5f    ));
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen ms) {
        ms.startLevel(new Level8());
    }

    @Override
    public final void transition (PlayScreen ms, Game game) {
        ms.startLevel(new Level9());
    }
}
