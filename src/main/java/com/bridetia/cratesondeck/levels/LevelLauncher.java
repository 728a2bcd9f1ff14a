/*
 * Maps a level number to its level class and shows it: launchLevel builds a fresh PlayScreen
 * holding a new level object and hands it to the stored Game through setScreen. The Game passed to
 * the constructor is kept in a field and used on every call, so it must be set before launchLevel
 * runs. The numbers 1 to 30 each have a case; any other value matches no case and leaves the
 * current screen as it was.
 */
package com.bridetia.cratesondeck.levels;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.cratesondeck.PlayScreen;

/**
 * Unlike transition and restart, which call startLevel on an existing PlayScreen, this builds a new
 * PlayScreen around a new level object on every call.
 */
public final class LevelLauncher {
    /**
     * Package-private and set only by the constructor; every matched case calls setScreen on it,
     * so a null here throws on the first launch.
     */
    Game game;
    
    public LevelLauncher(Game game) {
        this.game = game;
    }
    
    /**
     * Takes the same number a level stores in levelNumber. Each case ends with break, so exactly
     * one screen is set; there is no default, so 0, 31 or a negative number falls through the
     * switch and the method returns with nothing changed. Example: launchLevel(5) builds a
     * LevelFive, whose constructor sets levelNumber 5 and limit 2, and shows it inside a new
     * PlayScreen.
     */
    public void launchLevel(int level) {
        switch (level) {
            case 1:
                // Both the screen and the level are created anew in each case, so a launch never
                // reuses a PlayScreen or level object from an earlier launch.
                game.setScreen(new PlayScreen(game, new LevelOne()));
                break;
            case 2:
                game.setScreen(new PlayScreen(game, new LevelTwo()));
                break;
            case 3:
                game.setScreen(new PlayScreen(game, new LevelThree()));
                break;
            case 4:
                game.setScreen(new PlayScreen(game, new LevelFour()));
                break;
            case 5:
                game.setScreen(new PlayScreen(game, new LevelFive()));
                break;
            case 6:
                game.setScreen(new PlayScreen(game, new LevelSix()));
                break;
            case 7:
                game.setScreen(new PlayScreen(game, new LevelSeven()));
                break;
            case 8:
                // Class names change style here: cases 8 to 26 use digit names such as Level8,
                // while 1 to 7 and 27 to 30 spell the number out.
                game.setScreen(new PlayScreen(game, new Level8()));
                break;
            case 9:
                game.setScreen(new PlayScreen(game, new Level9()));
                break;
            case 10:
                game.setScreen(new PlayScreen(game, new Level10()));
                break;
            case 11:
                game.setScreen(new PlayScreen(game, new Level11()));
                break;
            case 12:
                game.setScreen(new PlayScreen(game, new Level12()));
                break;
            case 13:
                game.setScreen(new PlayScreen(game, new Level13()));
                break;
            case 14:
                game.setScreen(new PlayScreen(game, new Level14()));
                break;
            case 15:
                game.setScreen(new PlayScreen(game, new Level15()));
                break;
            case 16:
                game.setScreen(new PlayScreen(game, new Level16()));
                break;
            case 17:
                game.setScreen(new PlayScreen(game, new Level17()));
                break;
            case 18:
                game.setScreen(new PlayScreen(game, new Level18()));
                break;
            case 19:
                game.setScreen(new PlayScreen(game, new Level19()));
                break;
            case 20:
                game.setScreen(new PlayScreen(game, new Level20()));
                break;
            case 21:
                game.setScreen(new PlayScreen(game, new Level21()));
                break;
            case 22:
                game.setScreen(new PlayScreen(game, new Level22()));
                break;
            case 23:
                game.setScreen(new PlayScreen(game, new Level23()));
                break;
            case 24:
                game.setScreen(new PlayScreen(game, new Level24()));
                break;
            case 25:
                game.setScreen(new PlayScreen(game, new Level25()));
                break;
            case 26:
                game.setScreen(new PlayScreen(game, new Level26()));
                break;
            // Each level sets levelNumber to its own case number here: 27 for LevelTwentySeven,
            // 30 for LevelThirty. When adding a level, keep the case, levelNumber and the
            // previous level's transition in step.
            case 27:
                game.setScreen(new PlayScreen(game, new LevelTwentySeven()));
                break;
            case 28:
                game.setScreen(new PlayScreen(game, new LevelTwentyEight()));
                break;
            case 29:
                game.setScreen(new PlayScreen(game, new LevelTwentyNine()));
                break;
            case 30:
                game.setScreen(new PlayScreen(game, new LevelThirty()));
                break;
        }
    }
}
