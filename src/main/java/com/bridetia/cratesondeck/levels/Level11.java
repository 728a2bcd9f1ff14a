/*
 * Sets up level 11, the first level here to add a MenuItem to items. It is also the only one that
 * overrides drawBackground, drawing a hint and an arrow sprite. Restart builds a fresh Level11,
 * and finishing hands PlayScreen a Level12.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.badlogic.framework.Game;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.Crate;
import com.bridetia.cratesondeck.MenuItem;
import com.bridetia.cratesondeck.PlayScreen;
import com.bridetia.cratesondeck.PlayScreen2;
import com.bridetia.cratesondeck.Tile;

public final class Level11 extends BoardScreen {

    public Level11() {
        levelNumber  = 11;
        limit          = 2;

        // From here through Level15 the music asset is atSeaMusic instead of gameMusic.
        music   = Assets.atSeaMusic;
        deckTexture = Assets.deckDayTexture;

        // Link y values here follow 1.5 + 7·k: 22.5 is k = 3 and 71.5 is k = 10.
        links.add(new Tile ( 6.5f, 22.5f, 1));
        links.add(new Tile (27.5f, 71.5f, 2));

        items.add(new Crate (20.5f, 65.5f, 1));
        items.add(new Crate (34.5f, 58.5f, 2));
        items.add(new Crate ( 6.5f, 50.5f    ));

        // The MenuItem lands on the same 7-unit grid as the links: x = 6.5 + 7·0, y = 1.5 + 7·4 =
        // 29.5, one row above link 1 at 6.5, 22.5.
        items.add(new MenuItem ( 6.5f, 29.5f       ));
    }

    // Hint text and pointer explaining the fixed boards
    @Override
    public final void drawBackground (SpriteBatcher g) {
        Assets.hintFont.drawWrappedText(g, "BOARDS ARE NAILED IN PLACE AND CAN'T BE MOVED", 30, 41.5f, 2.6f, 30, -5);

        g.drawSprite(20, 30, 12, 3, 185, Assets.longArrowRegion);
    }

    @Override
    public final void showLevelSelect (Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public final void restart (PlayScreen ms) {
        ms.startLevel(new Level11());
    }

    @Override
    public final void transition (PlayScreen ms, Game game) {
        ms.startLevel(new Level12());
    }
}
