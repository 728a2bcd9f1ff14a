/*
 * Draws a rotated level panel with a title, a crate picture, up to three slot buttons, round sound
 * and quit buttons and, for theme 1, the earned coins. placeControls computes the positions that
 * drawLevel reads. It should therefore run before drawLevel, and again whenever the unit vectors
 * or BoardScreen.dragIndex change. placeControls also moves the hit areas onto those positions and
 * gives the unit vectors to the coin counter. drawLevel takes a pressed-state array to choose
 * plain or pressed artwork, and a theme number to choose the crate art, size and texture.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.badlogic.gl.Texture;
import com.bridetia.badlogic.gl.TextureRegion;
import com.bridetia.badlogic.math.Circle;
import com.bridetia.badlogic.math.Rectangle;
import com.bridetia.badlogic.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the level panel rotated by BoardScreen.dragIndex. Every position is set by placeControls()
 * from the board's unit vectors.
 */
public final class LevelView {

    PlayScreen owner;
    GameState gameState;

    SpriteBatcher batcher;
    CoinCounter crateRenderer;

    // Centered on the screen
    Vector2 center;
    Vector2 slotOne;
    Vector2 slotTwo;
    Vector2 slotThree;
    Vector2 bigCrate;
    Vector2 coinPos;
    Vector2 labelPos;
    Vector2 leftPoint;
    Vector2 rightPoint;

    // Background regions of the three slots,
    // pressed or not
    List<TextureRegion> coinList;
    /**
     * Slot hit rectangles, 10 by 9.4 like the slot sprites; placeControls moves them onto slotOne,
     * slotTwo and slotThree.
     */
    Rectangle topBounds;
    Rectangle middleBounds;
    Rectangle bottomBounds;
    Circle soundBounds;
    Circle quitBounds;

    /**
     * Title number, reduced to the range 1 to 30 from the world's level number in drawLevel.
     */
    int levelNumber;
    /**
     * crateSize and cellAngle are passed as the crate sprite's width and height and are set per
     * theme.
     */
    float crateSize;
    float cellAngle;

    TextureRegion coinRegion;
    TextureRegion crateRegion;
    TextureRegion soundButtonRegion;
    TextureRegion quitButtonRegion;
    TextureRegion soundIconRegion;
    /**
     * Texture for the panel and title, chosen by theme.
     */
    Texture batch;

    public LevelView(PlayScreen owner, GameState gameState, SpriteBatcher batcher){

        this.owner = owner;
        this.gameState = gameState;
        this.batcher = batcher;
        crateRenderer = new CoinCounter(batcher);

        // Positions without any board rotation
        center = new Vector2(24, 40);
        slotOne = new Vector2();
        slotTwo = new Vector2();
        slotThree = new Vector2();
        bigCrate = new Vector2();
        coinPos = new Vector2();
        labelPos = new Vector2();
        // Until placeControls() runs, this is the upper-right corner, (44.5, 76.5).
        leftPoint = new Vector2(3.5f + 41.0f, 12.0f + 64.5f);
        rightPoint = new Vector2();

        coinList = new ArrayList<TextureRegion>();
        topBounds = new Rectangle(0, 0, 10, 9.4f);
        middleBounds = new Rectangle(0, 0, 10, 9.4f);
        bottomBounds = new Rectangle(0, 0, 10, 9.4f);
        soundBounds = new Circle(0, 0, 3.5f);
        quitBounds = new Circle(0, 0, 3.5f);
    }

    /**
     * coins is read at indices 0 to 4: 0 is the sound button, 1 to 3 the slots and 4 the quit
     * button, with true picking pressed artwork. A shorter array throws. A theme outside 1 to 3
     * keeps the crate art, size and texture from the previous call.
     */
    public void drawLevel(int theme, boolean[] coins){

        // Rebuilt on every call so that indices 0 to 2 match the three slots.
        coinList.clear();
        for(int i = 0; i < 3; i++){

            if(coins[i + 1]) coinList.add(i, Assets.buttonPressedRegion);
            else coinList.add(i, Assets.buttonRegion);

        }

        if(coins[0]) soundButtonRegion = Assets.roundButtonPressedRegion;
            else soundButtonRegion = Assets.roundButtonRegion;
        if(coins[4]) quitButtonRegion = Assets.roundButtonPressedRegion;
            else quitButtonRegion = Assets.roundButtonRegion;

        if(gameState.soundEnabled) soundIconRegion = Assets.soundOnRegion;
            else soundIconRegion = Assets.soundOffRegion;

        switch(theme){

            case 1:

                coinRegion = Assets.slotThreeIconRegion;
                crateRegion = Assets.smallCrateRegion;
                crateSize = 11.4f;
                cellAngle = 8.3f;
                batch = Assets.menuCompleteTexture;

                break;

            case 2:

                // coinRegion is left unchanged here because slot three is not drawn for theme 2.
                crateRegion = Assets.mediumCrateRegion;
                crateSize = 13.8f;
                cellAngle = 9.0f;
                batch = Assets.menuTexture;

                break;

            case 3:

                coinRegion = Assets.slotThreeAltIconRegion;
                crateRegion = Assets.largeCrateRegion;
                crateSize = 19.1f;
                cellAngle = 10.3f;
                batch = Assets.menuTexture;

                break;

        }

        levelNumber = owner.world.levelNumber;
        // Example: 47 becomes 17 and 75 becomes 15, so titles run from 1 to 30 within each group
        // of thirty.
        if(levelNumber > 60) levelNumber -= 60;
        else if(levelNumber > 30) levelNumber -= 30;

        // A batch binds one texture, so the panel and title use the theme texture and everything
        // else needs a second batch on the menu atlas.
        batcher.beginBatch(batch);
        batcher.drawSprite(center.x, center.y, 48, 30, BoardScreen.dragIndex, Assets.panelRegion);
        Assets.menuFont.drawRotatedText(batcher, "LEVEL " + levelNumber,
                labelPos.x, labelPos.y, 2.7f, BoardScreen.dragIndex, 0);
        Assets.menuFont.drawRotatedText(batcher, "      " + levelNumber,
                labelPos.x, labelPos.y, 2.7f, BoardScreen.dragIndex, 0);
        batcher.endBatch();

        batcher.beginBatch(Assets.menuAtlas);
        batcher.drawSprite(bigCrate.x, bigCrate.y, crateSize, cellAngle,
                BoardScreen.dragIndex, crateRegion);
        batcher.drawSprite(rightPoint.x, rightPoint.y, 7,7, BoardScreen.dragIndex, quitButtonRegion);
        batcher.drawSprite(rightPoint.x, rightPoint.y, 5,5, BoardScreen.dragIndex, Assets.rightIconRegion);
        batcher.drawSprite(leftPoint.x, leftPoint.y, 7, 7, BoardScreen.dragIndex, soundButtonRegion);
        batcher.drawSprite(leftPoint.x, leftPoint.y, 5, 5, BoardScreen.dragIndex, soundIconRegion);
        batcher.drawSprite(slotOne.x, slotOne.y, 10, 9.4f, BoardScreen.dragIndex,
                coinList.get(0));
        batcher.drawSprite(slotOne.x, slotOne.y, 7, 7, BoardScreen.dragIndex, Assets.slotOneIconRegion);
        batcher.drawSprite(slotTwo.x, slotTwo.y, 10, 9.4f, BoardScreen.dragIndex,
                coinList.get(1));
        batcher.drawSprite(slotTwo.x, slotTwo.y, 7, 7, BoardScreen.dragIndex, Assets.slotTwoIconRegion);
        // Themes 2 and 5 skip the third slot, so coinList.get(2) and coinRegion go unused for
        // them.
        if(!(theme == 2 || theme == 5)) {
            batcher.drawSprite(slotThree.x, slotThree.y, 10, 9.4f, BoardScreen.dragIndex,
                    coinList.get(2));
            batcher.drawSprite(slotThree.x, slotThree.y, 7, 7, BoardScreen.dragIndex, coinRegion);
        }

        if(theme == 1) {
            // Draw the coins earned, rotated with the board
            CoinCounter counter = crateRenderer;
            float coinX = coinPos.x;
            float coinY = coinPos.y;
            // The cases fall through: 3 stars fill all three coins, 2 fill middle and left, 1
            // fills only left, and any other value leaves them empty.
            switch(owner.stars){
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
            // The side coins sit 5.3 along the counter's x axis from coinPos and shift 0.25 along
            // its y axis in opposite directions, the left one up and the right one down.
            counter.leftPos.add(-5.3f * counter.unitX.x + coinX, -5.3f * counter.unitX.y + coinY);
            counter.leftPos.add(0.25f * counter.unitY.x, 0.25f * counter.unitY.y);
            counter.rightPos.add(counter.unitX.x * 5.3f + coinX, counter.unitX.y * 5.3f + coinY);
            counter.rightPos.add(-0.25f * counter.unitY.x, -0.25f * counter.unitY.y);
            counter.batcher.drawSprite(counter.leftPos.x, counter.leftPos.y, 5.3f, 5.3f,
                    BoardScreen.dragIndex, counter.leftCoin);
            counter.batcher.drawSprite(coinX, coinY, 5.3f, 5.3f,
                    BoardScreen.dragIndex, counter.middleCoin);
            counter.batcher.drawSprite(counter.rightPos.x, counter.rightPos.y, 5.3f, 5.3f,
                    BoardScreen.dragIndex, counter.rightCoin);
            // Resetting the regions and zeroing the positions keeps the next call from inheriting
            // these coins or adding onto these offsets.
            counter.leftCoin = Assets.emptyCoinRegion;
            counter.middleCoin = counter.leftCoin;
            counter.rightCoin = counter.leftCoin;
            counter.leftPos.set(0.0f, 0.0f);
            counter.rightPos.set(0.0f, 0.0f);
        }

        batcher.endBatch();

    }

    /**
     * Only 0, 90, 180 and 270 move the round buttons; any other value leaves leftPoint and
     * rightPoint where they were. Each quarter turn moves both buttons one corner
     * counter-clockwise, and left takes the corner right held before.
     */
    public void placeControls(int code, Vector2 xUnit, Vector2 yUnit){

        switch(BoardScreen.dragIndex){

            case 0 :

                leftPoint.set(3.5f, 12.0f);
                rightPoint.set(3.5f + 41, 12.0f);

                break;

            case 90 :

                leftPoint.set(3.5f + 41, 12.0f);
                rightPoint.set(3.5f + 41, 12.0f + 64.5f);

                break;

            case  180 :

                leftPoint.set(3.5f + 41, 12.0f + 64.5f);
                rightPoint.set(3.5f, 12.0f + 64.5f);

                break;

            case 270 :

                leftPoint.set(3.5f, 12.0f + 64.5f);
                rightPoint.set(3.5f, 12.0f);

                break;

        }

        // Set the positions using the unit vectors
        slotOne.set(center);
        slotTwo.set(center);
        slotThree.set(center);
        bigCrate.set(center);
        coinPos.set(center);
        labelPos.set(center);
        slotOne.add(-9.0f * xUnit.x, -9.0f * xUnit.y);
        slotOne.add(-3.0f * yUnit.x, -3.0f * yUnit.y);
        slotTwo.add(2.0f * xUnit.x, 2.0f * xUnit.y);
        slotTwo.add(-3.0f * yUnit.x, -3.0f * yUnit.y);
        slotThree.add(13.0f * xUnit.x, 13.0f * xUnit.y);
        slotThree.add(-3.0f * yUnit.x, -3.0f * yUnit.y);
        bigCrate.add(-8.65f * xUnit.x, -8.65f * xUnit.y);
        bigCrate.add(7.05f * yUnit.x, 7.05f * yUnit.y);
        coinPos.add(13.0f * xUnit.x, 13.0f * xUnit.y);
        coinPos.add(7.3f * yUnit.x, 7.3f * yUnit.y);
        labelPos.add(-3.5f * xUnit.x, -3.5f * xUnit.y);
        labelPos.add(-10.9f * yUnit.x, -10.9f * yUnit.y);
        // Code 2 moves slotOne 4 and slotTwo 6 further along xUnit, to x 19 and 32 in the
        // unrotated example.
        if(code == 2){

            slotOne.add(4.0f * xUnit.x, 4.0f * xUnit.y);
            slotTwo.add(6.0f * xUnit.x, 6.0f * xUnit.y);
        }

        // Hit areas are centred on the freshly computed slot positions, where the buttons are
        // drawn, so they follow the rotation.
        topBounds.setPosition(slotOne);
        middleBounds.setPosition(slotTwo);
        bottomBounds.setPosition(slotThree);
        soundBounds.center.set(leftPoint);
        quitBounds.center.set(rightPoint);

        // The CoinCounter keeps the orientation
        // of the axes relative to horizontal.
        crateRenderer.unitX.set(xUnit);
        crateRenderer.unitY.set(yUnit);

    }

}
