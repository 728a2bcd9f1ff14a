/*
 * Runs a title menu that checks launch counters in gameState and posts message 2 to the game's
 * handler when they pass set limits. It also turns first-pointer touches into presses on a play
 * rectangle, a sound circle and two corner rectangles. A button fires only when released inside
 * its area after a press there. Play switches to MainMenuScreen and sound toggles mute, while the
 * music and help areas only set and clear their flags. present draws the background, the play
 * button with its label, and a sound button whose icon follows gameState.soundEnabled.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.framework.GLGraphics;
import com.bridetia.badlogic.framework.Game;
import com.bridetia.badlogic.framework.Screen;
import com.bridetia.badlogic.framework.TouchEvent;
import com.bridetia.badlogic.gl.Camera2D;
import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.badlogic.gl.TextureRegion;
import com.bridetia.badlogic.math.Circle;
import com.bridetia.badlogic.math.OverlapTester;
import com.bridetia.badlogic.math.Rectangle;
import com.bridetia.badlogic.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class MenuScreen extends Screen {

    TextureRegion playRegion;
    TextureRegion soundRegion;
    TextureRegion musicRegion;
    TextureRegion helpRegion;
    TextureRegion soundIconRegion;

    boolean playPressed;
    boolean musicPressed;
    boolean helpPressed;
    boolean soundPressed;

    GLGraphics graphics;
    GameState gameState;
    Vector2 touchPoint;

    Camera2D camera;
    SpriteBatcher batcher;

    Rectangle playBounds;
    Rectangle musicBounds;
    Rectangle helpBounds;
    Circle soundBounds;

    /**
     * False until the first update has run, so the launch check is skipped on the first frame.
     */
    boolean initialized;

    public MenuScreen(Game game) {

        super(game);
        graphics = game.getGLGraphics();
        gameState = game.getGameState();

        touchPoint = new Vector2();

        camera = new Camera2D(graphics);
        batcher = new SpriteBatcher(graphics, 100);

        // Spans x 9.5 to 38.5 and y 35 to 45, matching the 29 by 10 play sprite drawn centred at
        // (24, 40).
        playBounds = new Rectangle(9.5f, 35, 29, 10);
        musicBounds = new Rectangle(0, 70, 10, 10);
        helpBounds = new Rectangle(38, 70, 10, 10);
        // Radius 4 around (4, 12), the point where the sound button and icon are drawn.
        soundBounds = new Circle(4f, 12f, 4f);

        initialized = false;

        Assets.playMusic(Assets.menuMusic);

        game.handler.sendEmptyMessage(1);

    }

    @Override
    public void update(float deltaTime) {

        // Runs on every update after the first, so the counter resets below are what stop the
        // message from repeating each frame.
        if(initialized) {
            // A new state posts once launches pass 3 and then flips isOld; after that, both more
            // than 7 days and more than 20 launches are needed. Example: 4 launches on a new state
            // posts, while 21 launches with daysPassed 8 on an old state posts again.
            if(!gameState.isOld) {

                if(gameState.numLaunches > 3){
                    game.handler.sendEmptyMessage(2);
                    gameState.isOld = true;
                    gameState.numLaunches = 0;
                    gameState.lastDate = 0;
                }

            } else {

                if (gameState.daysPassed > 7 && gameState.numLaunches > 20) {
                    game.handler.sendEmptyMessage(2);
                    gameState.numLaunches = 0;
                    gameState.lastDate = 0;
                }

            }

        } else {
            initialized = true;
        }

        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

        for(int i = 0; i < touchEvents.size(); i++){

            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            camera.touchToWorld(touchPoint);

            // handle new touches
            if(event.type == 0){

                // ignore second touches
                if(event.pointer > 0){
                    continue;
                }

                // Each area is tested separately and only sets its flag; nothing fires on the
                // down.
                if(OverlapTester.pointInRectangle(playBounds, touchPoint))
                    playPressed = true;
                if(OverlapTester.pointInCircle(soundBounds, touchPoint))
                    soundPressed = true;
                if(OverlapTester.pointInRectangle(musicBounds, touchPoint))
                    musicPressed = true;
                if(OverlapTester.pointInRectangle(helpBounds, touchPoint))
                    helpPressed = true;

            }

            // handle new releases
            if(event.type == 1){

                // ignore second touches
                if(event.pointer > 0) {
                    continue;
                }

                // Play fires only on a release inside its rectangle that follows a press there, so
                // sliding off cancels it.
                if(OverlapTester.pointInRectangle(playBounds, touchPoint)){
                    if(playPressed) {
                        Assets.playSound(Assets.soundSnap09);
                        game.setScreen(new MainMenuScreen(game));
                    }
                }
                // Sound follows the same press-then-release rule; music and help have no release
                // action here.
                if(OverlapTester.pointInCircle(soundBounds, touchPoint))
                    if(soundPressed) {
                    gameState.toggleMute();
                    Assets.playSound(Assets.soundSnap09);
                }
                // Every first-pointer release clears all four flags, so a press cannot fire on a
                // later release.
                musicPressed = soundPressed = playPressed = helpPressed = false;
            }

        }

    }

    @Override
    public void present() {

        GL10 gl = graphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        batcher.beginBatch(Assets.titleTexture);
        batcher.drawSprite(24, 40, 48, 80, Assets.backgroundRegion);
        batcher.endBatch();

        batcher.beginBatch(Assets.menuAtlas);

        // The press flags from update choose the pressed artwork while a finger is held.
        if(playPressed) playRegion = Assets.wideButtonPressedRegion;
            else playRegion = Assets.wideButtonRegion;
        if(musicPressed) musicRegion = Assets.wideButtonPressedRegion;
            else musicRegion = Assets.wideButtonRegion;
        if(helpPressed) helpRegion = Assets.wideButtonPressedRegion;
            else helpRegion = Assets.wideButtonRegion;
        if(soundPressed) soundRegion = Assets.roundButtonPressedRegion;
            else soundRegion = Assets.roundButtonRegion;

        if(gameState.soundEnabled) soundIconRegion = Assets.soundOnRegion;
            else soundIconRegion = Assets.soundOffRegion;

        batcher.drawSprite(24, 40, 29, 10, playRegion);
        batcher.drawSprite(soundBounds.center.x, soundBounds.center.y, 7f, 7f, soundRegion);
        batcher.drawSprite(soundBounds.center.x, soundBounds.center.y, 5f, 5f, soundIconRegion);
        batcher.endBatch();

        // The label comes from the help atlas, so it needs its own batch after the menu atlas
        // batch ends.
        batcher.beginBatch(Assets.helpAtlas);
        Assets.menuFont.drawText(batcher, "PLAY!", 24.4f, 40, 6, 3);
        batcher.endBatch();

    }

    @Override
    public void pause() {

    }

    @Override
    public void prepareGL() {
        GL10 gl = graphics.getGL();
        gl.glViewport(0, 0, graphics.getWidth(), graphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // World of 48 by 80 units with the origin at lower left, the coordinates all bounds here
        // use.
        gl.glOrthof(0,48,0,80,-1,1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        // setup the blending of the buffer contents
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA,  GL10.GL_ONE_MINUS_SRC_ALPHA);

    }

    /**
     * Returns false, so unlike LevelSelectScreen this screen does not claim the back press.
     */
    @Override
    public boolean handleBackPress() {

        return false;
    }

}
