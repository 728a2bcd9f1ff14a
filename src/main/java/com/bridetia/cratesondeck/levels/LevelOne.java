/*
 * Sets up level 1 and draws hints over it. drawBackground paints two wrapped hint strings and five
 * arrow sprites, and the constructor places one numbered Tile and two crates with limit 0. The
 * overrides move on to LevelTwo, rebuild LevelOne on restart, or open PlayScreen2.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.cratesondeck.Assets;
import com.bridetia.cratesondeck.BoardScreen;
import com.bridetia.cratesondeck.Crate;
import com.bridetia.cratesondeck.PlayScreen;
import com.bridetia.cratesondeck.PlayScreen2;
import com.bridetia.cratesondeck.Tile;

public final class LevelOne extends BoardScreen {
    @Override
    public void drawBackground(SpriteBatcher g) {
        Assets.hintFont.drawWrappedText(g, "GET THE TREASURE CHEST TO THE X!", 28, 40, 2.6f, 30, -5);
        Assets.hintFont.drawWrappedText(g, "TOUCH AND DRAG TO MOVE CRATES SIDE TO SIDE", 12, 26.5f, 2.5f, 24, 15);
        g.drawSprite(12, 15, 6, 2.5f, 110, Assets.arrowRegion);
        g.drawSprite(17, 15.5f, 7, 2.5f, 130, Assets.arrowRegion);
        g.drawSprite(39, 23, 16, 4, -109, Assets.longArrowRegion);
        // These two arrows share y 8.5 and the same size; they differ only in x and in the sign of
        // the third argument, 4 against -4.
        g.drawSprite(7.2f, 8.5f, 4, 2, Assets.arrowRegion);
        g.drawSprite(26.4f, 8.5f, -4, 2, Assets.arrowRegion);
    }

    public LevelOne() {
        levelNumber = 1;
        limit = 0;
        music = Assets.atSeaMusic;
        deckTexture = Assets.deckDayTexture;

        // The Tile at 34.5, 8.5 and crate number 1 at 13.5, 38.5 are in different columns; the
        // plain crate starts next to it at x 20.5.
        links.add(new Tile(34.5f, 8.5f, 1));
        items.add(new Crate(13.5f, 38.5f, 1));
        items.add(new Crate(20.5f, 39.5f));
    }

    @Override
    public void transition(PlayScreen screen, Game game) {
        screen.startLevel(new LevelTwo());
    }

    @Override
    public void showLevelSelect(Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public void restart(PlayScreen screen) {
        screen.startLevel(new LevelOne());
    }

}
