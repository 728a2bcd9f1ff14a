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

        // Number 3 is used by two tiles and two crates, so these numbers need not be unique within
        // a level.
        tiles.add(new Tile ( 6.5f, 64.5f, 2));
        tiles.add(new Tile (20.5f, 64.5f, 3));
        tiles.add(new Tile (27.5f, 64.5f, 3));
        tiles.add(new Tile (41.5f, 64.5f, 1));

        // Each numbered crate starts in its tile's column, 8 units below it (64.5 − 56.5 = 8).
        crates.add(new Crate ( 6.5f, 56.5f, 1));
        crates.add(new Crate (20.5f, 56.5f, 3));
        crates.add(new Crate (27.5f, 56.5f, 3));
        crates.add(new Crate (41.5f, 56.5f, 2));
        crates.add(new Crate ( 6.5f, 48.5f    ));
        crates.add(new Crate (13.5f, 48.5f    ));
        crates.add(new Crate (20.5f, 48.5f    ));
        crates.add(new Crate (27.5f, 48.5f    ));
        crates.add(new Crate (34.5f, 48.5f    ));
        crates.add(new Crate (41.5f, 48.5f    ));
        
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen screen) {
        // Restart rebuilds the layout from the constructor.
        screen.startLevel(new Level10());
    }

    @Override
    public final void transition (PlayScreen screen, Game game) {
        // Level11 follows.
        screen.startLevel(new Level11());
    }
}
