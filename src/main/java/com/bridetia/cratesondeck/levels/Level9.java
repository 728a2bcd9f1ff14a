/*
 * Builds level 9 with two links, two matching numbered crates and seven plain crates. Restart
 * creates a new Level9 and completion starts Level10.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.Crate;
import com.bridetia.cratesondeck.PlayScreen;
import com.bridetia.cratesondeck.PlayScreen2;
import com.bridetia.cratesondeck.Tile;

public final class Level9 extends BoardScreen {

    public Level9() {
        levelNumber  = 9;
        limit          = 2;

        music   = Assets.gameMusic;
        deckTexture = Assets.deckDayTexture;

        // Link 1 at 34.5, 57.5 has the same position as the unnumbered crate at 34.5, 57.5, while
        // crate 1 starts in column 13.5.
        links.add(new Tile (34.5f, 57.5f, 1));
        links.add(new Tile (41.5f, 64.5f, 2));

        items.add(new Crate (13.5f, 45.5f, 1));
        items.add(new Crate (34.5f, 48.5f, 2));
        // Plain crates fill columns 13.5 and 20.5 at uneven heights: 61.5, 53.5 and 38.5 in column
        // 13.5 leave gaps of 8 and 15, off the 7-unit grid the links use.
        items.add(new Crate (13.5f, 61.5f    ));
        items.add(new Crate (13.5f, 53.5f    ));
        items.add(new Crate (13.5f, 38.5f    ));
        items.add(new Crate (20.5f, 64.5f    ));
        items.add(new Crate (20.5f, 55.5f    ));
        items.add(new Crate (20.5f, 47.5f    ));
        items.add(new Crate (34.5f, 57.5f    ));
        
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen ms) {
        ms.startLevel(new Level9());
    }

    @Override
    public final void transition (PlayScreen ms, Game game) {
        ms.startLevel(new Level10());
    }
}
