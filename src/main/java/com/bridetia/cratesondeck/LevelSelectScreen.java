/*
 * Shows a grid of level tiles with their earned coins and a back button, and launches a level on
 * touch. update hit-tests first-pointer touches by stepping one rectangle across levelCount slots
 * from a start point. A press marks a slot only if gameState.getLevel reports it open, and a
 * release over a marked slot launches that level. present steps a separate cursor over the same
 * slots to draw tiles, numbers and coins, then puts the cursor back for the next frame. The press
 * flags set in update choose pressed artwork in present and are cleared on every first-pointer
 * release.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.framework.GLGraphics;
import com.bridetia.badlogic.framework.Game;
import com.bridetia.badlogic.framework.Screen;
import com.bridetia.badlogic.framework.TouchEvent;
import com.bridetia.badlogic.gl.Camera2D;
import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.badlogic.gl.Texture;
import com.bridetia.badlogic.gl.TextureRegion;
import com.bridetia.badlogic.math.OverlapTester;
import com.bridetia.badlogic.math.Rectangle;
import com.bridetia.badlogic.math.Vector2;
import com.bridetia.cratesondeck.levels.LevelLauncher;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class LevelSelectScreen extends Screen {

    Texture backgroundTexture;
    boolean backPressed;

    public final int rowLength;
    public final float tileHeight;
    public final float tileWidth;
    public final float cellSpacing;
    public final float columnOffset;
    public final float padding;
    public final float sizeFactor;
    public final float startX;
    public final float startY;
    public final float resetX;
    public final float resetY;
    /**
     * Horizontal distance between neighbouring slots, added before each slot is tested or drawn.
     */
    public final float rowStep;
    /**
     * Vertical distance subtracted each time a walk wraps to the next row.
     */
    public final float columnStep;

    /**
     * Added to the 1-based slot index to give the level number passed to gameState and the
     * launcher; as initialised it is 0, so slot j is level j.
     */
    int levelOffset = 0;
    int levelCount = 30;

    GLGraphics graphics;
    GameState gameState;
    LevelLauncher crateSelector;

    /**
     * Indexed by slot from 1 to levelCount; true means the slot was pressed on an open level and
     * awaits its release. Element 0 is never set.
     */
    boolean[] levelPassed;

    Vector2 touchPoint;

    Camera2D camera;
    SpriteBatcher batcher;
    TextureRegion tileRegion;
    TextureRegion backButtonRegion;

    CoinCounter crateRenderer;
    Rectangle scrollBounds;
    Rectangle backBounds;

    /**
     * Draw cursor that present advances slot by slot; it has to start each frame at resetX and
     * resetY, which present restores at its end.
     */
    float cursorX;
    float cursorY;

    public LevelSelectScreen(Game game) {

        super(game);
        graphics = game.getGLGraphics();
        gameState = game.getGameState();
        gameState.getCoinTotal();
        crateSelector = new LevelLauncher(game);
        touchPoint = new Vector2();

        camera = new Camera2D(graphics);
        batcher = new SpriteBatcher(graphics, 300);

        // One extra element so slots can be indexed directly from 1 to levelCount.
        levelPassed = new boolean[levelCount + 1];
        tileRegion = Assets.lockedLevelRegion;
        backButtonRegion = Assets.buttonRegion;
        crateRenderer = new CoinCounter(batcher);

        rowLength = 5;
        tileHeight = 8.0f;
        tileWidth = 7.5f;
        cellSpacing = 1.3f;
        columnOffset = 45.4f;
        padding = 2.4f;
        sizeFactor = 1.316667f;
        startX = -6.2f;
        startY = 64.8f;
        resetX = -2.45f;
        resetY = 68.8f;
        cursorX = resetX;
        cursorY = resetY;
        rowStep = 8.816667f;
        columnStep = 10.4f;

        // Set scrollBounds one step before the rectangle
        // of the first level
        scrollBounds = new Rectangle(startX, startY, tileWidth, tileHeight);
        // Back button hit area, an 8 by 8 square at the lower-left corner under the button drawn
        // at (5, 5).
        backBounds = new Rectangle(0f, 0f, 8f, 8f);

        Assets.playMusic(Assets.menuMusic);

        game.handler.sendEmptyMessage(0);

    }

    @Override
    public final void update(float deltaTime) {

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

                // Check for a touch on a tile
                for(int j = 1; j <= levelCount; j++){

                    // step to the next tile, wrapping to the next row
                    scrollBounds.lowerLeft.x += rowStep;
                    // The first slot's x, -6.2 + 8.8167 ≈ 2.62, equals the wrap target, so after a
                    // wrap the next row starts in the first column, 10.4 lower.
                    if(scrollBounds.lowerLeft.x > 37.88333f){
                        scrollBounds.lowerLeft.x = 2.6166668f;
                        scrollBounds.lowerLeft.y -= columnStep;
                    }

                    // Only open levels can be marked; touching a locked tile leaves its flag
                    // false, so the release does nothing.
                    if(OverlapTester.pointInRectangle(scrollBounds, touchPoint) && gameState.getLevel(levelOffset + j)){
                        levelPassed[j] = true;
                    }
                }

                if(OverlapTester.pointInRectangle(backBounds, touchPoint)){
                    backPressed = true;
                }
                // The walk moves scrollBounds, so it is put back at the start before the next
                // event walks again.
                scrollBounds.lowerLeft.set(startX, startY);
            }

            // handle new releases
            if(event.type == 1){

                // ignore second touches
                if(event.pointer > 0) {
                    continue;
                }

                // Launch the level whose tile was pressed on touch down
                for(int j = 1; j <= levelCount; j++){

                    scrollBounds.lowerLeft.x += rowStep;
                    if(scrollBounds.lowerLeft.x > 37.88333f){
                        scrollBounds.lowerLeft.x = 2.6166668f;
                        scrollBounds.lowerLeft.y -= columnStep;
                    }

                    // Press and release walk the same slots, so requiring the flag for this same j
                    // means both touches landed on the same tile.
                    if(OverlapTester.pointInRectangle(scrollBounds, touchPoint) && levelPassed[j]){
                        Assets.playSound(Assets.soundSnap09);
                        crateSelector.launchLevel(levelOffset + j);
                    }

                }

                if(OverlapTester.pointInRectangle(backBounds, touchPoint) && backPressed){
                    // handleBackPress plays the snap.
                    this.handleBackPress();
                }

                // Reset the level detection mechanisms
                scrollBounds.lowerLeft.set(startX, startY);
                // Clearing every flag on each release keeps an old press from launching on a later
                // release.
                for(int j = 0; j < levelPassed.length; j++){
                    levelPassed[j] = false;
                }
                backPressed = false;
            }


        }

    }

    @Override
    public final void present() {

        GL10 gl = graphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        batcher.beginBatch(backgroundTexture);
        batcher.drawSprite(24, 40, 48, 80, Assets.backgroundRegion);
        batcher.endBatch();

        batcher.beginBatch(Assets.menuAtlas);

        crateRenderer.drawCoinTotal(gameState, levelOffset, levelCount);
        crateRenderer.drawCoinTotal(gameState, levelOffset, levelCount);

        // Draw the "go back to main menu" icon
        if(backPressed) backButtonRegion = Assets.buttonPressedRegion;
        else backButtonRegion = Assets.buttonRegion;
        // The pressed region gives feedback while the back button is held.
        batcher.drawSprite(5, 5, 7, 7.4f, backButtonRegion);
        batcher.drawSprite(5, 5, 5, 5, Assets.backIconRegion);

        for(int i = 1; i <= levelCount; i++){

            // step to the next tile, wrapping to the next row
            cursorX += rowStep;
            // Drawing wraps at values 3.75 higher than the hit test and starts 3.75 right and 4 up
            // from it, which is half a tile. The cursor marks a tile's centre while scrollBounds
            // marks its lower-left corner.
            if(cursorX > 41.63333f){
                cursorX = 6.366667f;
                cursorY -= columnStep;
            }

            // Open levels get the normal or pressed tile; locked ones get the locked tile and no
            // number or coins.
            if(gameState.getLevel(levelOffset + i))
                if(levelPassed[i]) tileRegion = Assets.levelPressedRegion;
                else tileRegion = Assets.levelRegion;
                else tileRegion = Assets.lockedLevelRegion;
            batcher.drawSprite(cursorX, cursorY, tileWidth, tileHeight, tileRegion);
            if(gameState.getLevel(levelOffset + i)) {
                Assets.gameFont.drawText(batcher, "" + i, cursorX, cursorY, 3.5f, 3);

                // Draw the coins earned for this level below its tile
                CoinCounter counter = crateRenderer;
                float coinX = cursorX;
                float coinY = cursorY - 4.0f;
                // The cases fall through: 3 fills right, middle and left, 2 fills middle and left,
                // 1 fills only left, and any other count leaves all three empty.
                switch(gameState.getCoins(levelOffset + i)){
                    case 3:
                        counter.rightCoin = Assets.coinRegion;
                    case 2:
                        counter.middleCoin = Assets.coinRegion;
                    case 1:
                        counter.leftCoin = Assets.coinRegion;
                        break;
                    default:
                        break;
                }
                // The side coins sit 2.2 along the counter's x axis on each side of a point 4
                // below the tile centre. Because add is used, both positions must be zero
                // beforehand.
                counter.leftPos.add(counter.unitX.x * -2.2f + coinX, counter.unitX.y * -2.2f + coinY);
                counter.rightPos.add(counter.unitX.x * 2.2f + coinX, counter.unitX.y * 2.2f + coinY);
                counter.batcher.drawSprite(counter.leftPos.x, counter.leftPos.y, 2.2f, 2.2f, counter.leftCoin);
                counter.batcher.drawSprite(coinX, coinY, 2.2f, 2.2f, counter.middleCoin);
                counter.batcher.drawSprite(counter.rightPos.x, counter.rightPos.y, 2.2f, 2.2f, counter.rightCoin);
                // Resetting the regions to empty and the positions to zero readies the shared
                // counter for the next tile, which would otherwise inherit these coins and
                // offsets.
                counter.leftCoin = Assets.emptyCoinRegion;
                counter.middleCoin = counter.leftCoin;
                counter.rightCoin = counter.leftCoin;
                counter.leftPos.set(0.0f, 0.0f);
                counter.rightPos.set(0.0f, 0.0f);
            }
        }

        batcher.endBatch();

        // Restores the cursor so the next frame's walk starts from the first slot again.
        cursorX = resetX;
        cursorY = resetY;

    }

    @Override
    public final void pause() {

    }

    @Override
    public final void prepareGL() {
        GL10 gl = graphics.getGL();
        gl.glViewport(0, 0, graphics.getWidth(), graphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // World of 48 by 80 units with the origin at lower left, the coordinates used by every
        // bound and sprite here.
        gl.glOrthof(0,48,0,80,-1,1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        // setup the blending of the buffer contents
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA,  GL10.GL_ONE_MINUS_SRC_ALPHA);

    }

    /**
     * Plays the snap, switches to MainMenuScreen and returns true to claim the back press.
     */
    @Override
    public final boolean handleBackPress(){

        Assets.playSound(Assets.soundSnap09);
        game.setScreen(new MainMenuScreen(game));
        return true;

    }

}
