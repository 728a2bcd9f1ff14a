/*
 * Sets up level 2 and draws a second set of hints. drawBackground paints two wrapped hint strings,
 * two arrows and an Assets.spriteM sprite. The constructor places one Tile and two crates with
 * limit 1, and the overrides chain to LevelThree, rebuild LevelTwo and open PlayScreen2.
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

public final class LevelTwo extends BoardScreen {
    @Override
    public void drawBackground(SpriteBatcher g) {
        Assets.hintFont.drawWrappedText(g, "ROTATE THE SCREEN TO CHANGE THE DIRECTION OF GRAVITY", 16, 35, 2.65f, 30, 5);
        Assets.hintFont.drawWrappedText(g, "BEAT THE LEVEL IN AS FEW ROTATIONS AS POSSIBLE!", 30, 65, 2.5f, 30, 15);
        g.drawSprite(22, 69.5f, 7, 2.5f, 255, Assets.arrowRegion);
        g.drawSprite(38, 72, 5, 2.5f, 250, Assets.arrowRegion);
        g.drawSprite(36, 32, 8.5f, 8.5f, 70, Assets.spriteM);
    }

    public LevelTwo() {
        levelNumber = 2;
        limit = 1;
        music = Assets.atSeaMusic;
        deckTexture = Assets.deckDayTexture;

        // The Tile, the numbered crate and the plain crate all share x 27.5, at y 71.5, 45.5 and
        // 35.5.
        links.add(new Tile(27.5f, 71.5f, 1));
        items.add(new Crate(27.5f, 45.5f, 1));
        items.add(new Crate(27.5f, 35.5f));
    }

    @Override
    public void transition(PlayScreen screen, Game game) {
        screen.startLevel(new LevelThree());
    }

    @Override
    public void showLevelSelect(Game game) {
        game.setScreen(new PlayScreen2(game));
    }

    @Override
    public void restart(PlayScreen screen) {
        screen.startLevel(new LevelTwo());
    }
}
