/*
 * Runs one level of the crate board: update advances a state machine whose codes are listed on the
 * constructor, and present draws the board, the crates and a HUD turned to match the current
 * gravity. Tilting the device is read by handleTilt, which calls changeDirection; that rewrites
 * the static gravity, dragIndex and stepCount in BoardScreen and moves the HUD anchors, so drawing
 * and touch tests follow whichever side is down. In play, the board simulation and crate snapping
 * run each frame, and input is read only while no crate moves or explodes. The solved, failed and
 * paused states share one menu path after the switch in update, with buttons laid out by
 * LevelView.placeControls.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.badlogic.framework.Screen;
import com.bridetia.badlogic.framework.TouchEvent;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class PlayScreen extends Screen {
    /**
     * Press flags for the menu buttons, indexed 0 sound, 1 top, 2 middle, 3 bottom and 4 quit; a
     * release acts only on a button whose flag an earlier press set.
     */
    boolean[] buttonPressed;
    BoardScreen world;
    LevelView controls;
    ButtonPanel quitDialog;
    ShapeDrawer overlay;
    com.bridetia.badlogic.gl.SpriteBatcher batcher;
    com.bridetia.badlogic.gl.Camera2D camera;
    com.bridetia.badlogic.math.Vector2 startPos;
    com.bridetia.badlogic.math.Vector2 leftPos;
    /**
     * HUD anchors set per direction in changeDirection: startPos places the pause button and its
     * touchZone, iconPos the limit label and counterPos the limit number.
     */
    com.bridetia.badlogic.math.Vector2 iconPos;
    com.bridetia.badlogic.math.Vector2 counterPos;
    /**
     * Reused for each touch after camera converts it from screen to world units.
     */
    com.bridetia.badlogic.math.Vector2 touchPoint;
    /**
     * Hit rectangle of the pause button, 6 by 6, moved to startPos on every direction change.
     */
    com.bridetia.badlogic.math.Rectangle touchZone;
    /**
     * Unit vectors derived from gravity in changeDirection and passed to the control and dialog
     * layouts.
     */
    com.bridetia.badlogic.math.Vector2 forward;
    com.bridetia.badlogic.math.Vector2 sideways;
    GameState gameState;
    com.bridetia.badlogic.framework.GLGraphics glGraphics;
    /**
     * Last accelerometer readings, taken only while the board is idle in play.
     */
    float accelX;
    float accelY;
    /**
     * Seconds since the first tilt sample; it restarts from zero on every call that has no sample
     * yet.
     */
    float tiltTime;
    int stars;
    /**
     * Direction angles 0, 90, 180 or 270, with -1 meaning no sample; tiltDirection holds the first
     * reading and pendingDirection the confirming one.
     */
    int tiltDirection;
    int pendingDirection;

    // A direction is applied only when the same tilt is read twice, at least 0.25s apart.
    private void handleTilt(float tiltX, float tiltY, float deltaTime) {
        // A reading counts only when one axis is beyond 4 in size and the other lies strictly
        // between -4 and 4, so at most one of the four tests matches and a diagonal tilt leaves
        // the value at -1. Y above 4 gives 0, Y below -4 gives 180, X above 4 gives 270 and X
        // below -4 gives 90.
        if (tiltDirection == -1) {
            if (tiltY > 4.0f && tiltX < 4.0f && tiltX > -4.0f) {
                tiltDirection = 0;
            }
            if (tiltY < -4.0f && tiltX < 4.0f && tiltX > -4.0f) {
                tiltDirection = 180;
            }
            if (tiltX > 4.0f && tiltY < 4.0f && tiltY > -4.0f) {
                tiltDirection = 270;
            }
            if (tiltX < -4.0f && tiltY < 4.0f && tiltY > -4.0f) {
                tiltDirection = 90;
            }
            // With 0.1 s frames, tiltTime is 0.1 after this call and passes 0.25 only after the
            // third frame, so the confirming read happens on the fourth.
            tiltTime = 0.0f;
        } else if (tiltTime > 0.25f && pendingDirection == -1) {
            if (tiltY > 4.0f && tiltX < 4.0f && tiltX > -4.0f) {
                pendingDirection = 0;
            }
            if (tiltY < -4.0f && tiltX < 4.0f && tiltX > -4.0f) {
                pendingDirection = 180;
            }
            if (tiltX > 4.0f && tiltY < 4.0f && tiltY > -4.0f) {
                pendingDirection = 270;
            }
            if (tiltX < -4.0f && tiltY < 4.0f && tiltY > -4.0f) {
                pendingDirection = 90;
            }
            if (tiltDirection == pendingDirection) {
                changeDirection(pendingDirection);
            }
            // Both samples are cleared whether they matched or not, so a mismatch starts a fresh
            // pair on the next call.
            tiltDirection = -1;
            pendingDirection = -1;
        }
        tiltTime += deltaTime;
    }

    /**
     * A direction is applied only when gravity is not already pointing that way, tested on the one
     * component it sets; a repeat or any other angle changes nothing. Gravity always has magnitude
     * 80 and dragIndex takes the angle.
     */
    private void changeDirection(int direction) {
        boolean changed = false;
        if (direction == 0 && BoardScreen.gravity.y != -80.0f) {
            BoardScreen.gravity.set(0.0f, -80.0f);
            BoardScreen.dragIndex = 0;
            startPos.set(3.0f, 77.0f);
            leftPos.set(24.0f, 77.0f);
            iconPos.set(38.0f, 77.0f);
            counterPos.set(43.5f, 77.0f);
            changed = true;
        } else if (direction == 180 && BoardScreen.gravity.y != 80.0f) {
            BoardScreen.gravity.set(0.0f, 80.0f);
            BoardScreen.dragIndex = 180;
            startPos.set(45.0f, 3.0f);
            leftPos.set(24.0f, 3.0f);
            iconPos.set(10.0f, 3.0f);
            counterPos.set(4.5f, 3.0f);
            changed = true;
        } else if (direction == 270 && BoardScreen.gravity.x != -80.0f) {
            BoardScreen.gravity.set(-80.0f, 0.0f);
            BoardScreen.dragIndex = 270;
            startPos.set(45.0f, 77.0f);
            leftPos.set(46.5f, 40.0f);
            iconPos.set(46.5f, 17.0f);
            counterPos.set(46.5f, 11.0f);
            changed = true;
        } else if (direction == 90 && BoardScreen.gravity.x != 80.0f) {
            BoardScreen.gravity.set(80.0f, 0.0f);
            BoardScreen.dragIndex = 90;
            startPos.set(3.0f, 3.0f);
            leftPos.set(1.5f, 40.0f);
            iconPos.set(1.5f, 63.0f);
            counterPos.set(1.5f, 70.0f);
            changed = true;
        }
        // A turn also lets go of any held crate.
        if (changed) {
            world.selected = null;
            touchZone.setPosition(startPos);
            // forward and sideways are gravity scaled to unit length and turned: for direction 0,
            // gravity (0, -80) gives forward (1, 0) and sideways (0, 1).
            forward.set(BoardScreen.gravity.y / -80.0f, -BoardScreen.gravity.x / -80.0f);
            sideways.set(BoardScreen.gravity.x / -80.0f, BoardScreen.gravity.y / -80.0f);
            // Only a turn made during play counts as a step and updates world.text; the
            // constructor and startLevel set state to 4 before calling here, so restoring the
            // orientation at level start adds no step.
            if (state == 0) {
                BoardScreen.stepCount++;
                world.text = "" + BoardScreen.stepCount;
            }
        }
    }

    /**
     * State codes in state: 4 waits for a touch, 0 plays, 1 solved, 2 failed, 3 paused, 5
     * quit dialog.
     */
    public PlayScreen(Game game, BoardScreen boardScreen) {
        super(game);
        this.buttonPressed = new boolean[5];
        this.startPos = new com.bridetia.badlogic.math.Vector2();
        this.leftPos = new com.bridetia.badlogic.math.Vector2();
        this.iconPos = new com.bridetia.badlogic.math.Vector2();
        this.counterPos = new com.bridetia.badlogic.math.Vector2();
        this.touchZone = new com.bridetia.badlogic.math.Rectangle(0.0f, 0.0f, 6f, 6f);
        glGraphics = game.getGLGraphics();
        gameState = game.getGameState();
        camera = new com.bridetia.badlogic.gl.Camera2D(glGraphics);
        world = boardScreen;
        batcher = new com.bridetia.badlogic.gl.SpriteBatcher(glGraphics, 500);
        forward = new com.bridetia.badlogic.math.Vector2();
        sideways = new com.bridetia.badlogic.math.Vector2();
        overlay = new ShapeDrawer(this, world, batcher);
        controls = new LevelView(this, gameState, batcher);
        quitDialog = new ButtonPanel(this);
        touchPoint = new com.bridetia.badlogic.math.Vector2();
        state = 4;
        tiltDirection = -1;
        pendingDirection = -1;
        stars = 0;
        // Applies the shared dragIndex, which has an effect only if gravity does not already point
        // that way.
        changeDirection(BoardScreen.dragIndex);
        Assets.stopMusic();
    }

    /**
     * Switches to another board without building a new screen: returns to the waiting state,
     * clears stars and repoints overlay.screen, which present reads for tiles and the step text.
     */
    public final void startLevel(BoardScreen boardScreen) {
        world = boardScreen;
        state = 4;
        stars = 0;
        this.overlay.screen = world;
        changeDirection(BoardScreen.dragIndex);
    }

    @Override
    public final void update(float deltaTime) {
        int i = 0;
        switch (state) {
            case 0:
                game.handler.sendEmptyMessage(0);
                // Slide sounds paused by the menu path are resumed for crates still moving.
                for (int j = 0; j < BoardScreen.items.size(); j++) {
                    Crate crate = BoardScreen.items.get(j);
                    if (crate.moving) {
                        Assets.slideSounds.resume(crate.slideSoundId);
                    }
                }
                List<TouchEvent> list = game.getInput().getTouchEvents();
                for (int k = 0; k < list.size(); k++) {
                    TouchEvent event = list.get(k);
                    touchPoint.set(event.x, event.y);
                    camera.touchToWorld(touchPoint);
                    // Only a release (type 1) inside touchZone pauses; returning at once skips the
                    // simulation and any remaining touches this frame.
                    if (event.type == 1 && com.bridetia.badlogic.math.OverlapTester.pointInRectangle(touchZone, touchPoint)) {
                        Assets.playSound(Assets.soundSnap09);
                        state = 3;
                        return;
                    }
                }
                BoardScreen.update(deltaTime);
                if (BoardScreen.anyMoving()) {
                    // While crates move, a held crate is snapped to the nearest cell along the
                    // gravity axis, with halves rounded up. For example, with width 7, the left
                    // wall's inner edge at 3 and x 12, the offset is 12.5. Since 12.5 % 7 = 5.5 ≥
                    // 3.5, the row is 2 and x becomes 13.5.
                    if (world.selected != null) {
                        Crate selected = world.selected;
                        GridUtils.snapToGrid(selected);
                        float unit;
                        float offset;
                        int row;
                        if (BoardScreen.gravity.x != 0.0f) {
                            offset = (selected.position.x + (selected.width / 2.0f)) - BoardScreen.leftWall.width;
                            if (offset % selected.width < selected.width / 2.0f) {
                                row = (int) (offset / selected.width);
                            } else {
                                row = ((int) (offset / selected.width)) + 1;
                            }
                            selected.position.x = ((row * selected.width) + BoardScreen.leftWall.width) - (selected.width / 2.0f);
                        } else {
                            unit = (selected.position.y + (selected.height / 2.0f)) - BoardScreen.bottom.height;
                            if (unit % selected.height < selected.height / 2.0f) {
                                row = (int) (unit / selected.height);
                            } else {
                                row = ((int) (unit / selected.height)) + 1;
                            }
                            selected.position.y = ((row * selected.height) + BoardScreen.bottom.height) - (selected.height / 2.0f);
                        }
                        // Clearing selected means each held crate is snapped once and then left to
                        // the simulation.
                        world.selected = null;
                    }
                } else {
                    // A countdown crate (status -2) explodes once stepCount equals its row, which
                    // present shows as row minus stepCount, or when destroyed is 1; a crate with
                    // row 7 goes off after the seventh turn.
                    int count = BoardScreen.stepCount;
                    List list2 = BoardScreen.items;
                    while (i < list2.size()) {
                        Crate crate2 = (Crate) list2.get(i);
                        if (crate2.status == -2 && (crate2.row - count == 0 || crate2.destroyed == 1)) {
                            crate2.explode();
                        }
                        i++;
                    }
                    // Touches and tilt are read only when nothing moves or explodes and the level
                    // is neither solved nor failed, so gravity cannot change mid-slide.
                    if (!BoardScreen.anyExploding() && !world.isSolved() && !world.isFailed()) {
                        world.handleTouches(list, camera);
                        accelX = game.getInput().getAccelX();
                        accelY = game.getInput().getAccelY();
                        handleTilt(accelX, accelY, deltaTime);
                    }
                }
                // Board status 1 and 2 become the solved and failed states, each with its sound,
                // on the frame they appear.
                if (world.status == 1) {
                    state = 1;
                    Assets.playSound(Assets.soundWin);
                } else if (world.status == 2) {
                    state = 2;
                    Assets.playSound(Assets.soundFail);
                }
                // Controls are laid out every frame so they follow the current orientation
                // vectors.
                controls.placeControls(state, forward, sideways);
                return;
            case 1:
                // Runs on every update while solved. Stars compare steps with world.limit: with
                // limit 5, 5 steps gives a ratio of 1.0 and 3 stars, 12 gives 2.4 and 2 stars, 13
                // gives 2.6 and 1 star.
                int minimumMoves = world.limit;
                int steps = BoardScreen.stepCount;
                // A limit of 0 is treated as 1 with one step added: 0 steps gives 3 stars, 1 gives
                // 2, and 2 or more give 1.
                if (minimumMoves == 0) {
                    minimumMoves = 1;
                    steps++;
                }
                if ((float) steps / minimumMoves <= 1.0f) {
                    stars = 3;
                } else if ((float) steps / minimumMoves <= 2.5f) {
                    stars = 2;
                } else {
                    stars = 1;
                }
                // The stored coin count for a level only rises, so replaying with fewer stars
                // keeps the best.
                if (gameState.getCoins(world.levelNumber) < stars) {
                    gameState.setCoins(world.levelNumber, stars);
                }
                // Solving unlocks as many following levels as stars earned, but only the next one
                // when levelNumber % 30 is 0 or 29: level 40 with 3 stars unlocks 41 to 43, while
                // level 59 unlocks only 60 and level 60 only 61.
                int unlockCount = stars;
                int delta = world.levelNumber % 30;
                if (world.levelNumber % 30 == 0 || delta == 29) {
                    unlockCount = 1;
                }
                for (int k = 1; k <= unlockCount; k++) {
                    gameState.unlockLevel(world.levelNumber + k);
                }
                // Tilt stays live after a level ends so the menu can be turned; changeDirection
                // counts no step outside state 0.
                handleTilt(game.getInput().getAccelX(), game.getInput().getAccelY(), deltaTime);
                break;
            case 2:
                handleTilt(game.getInput().getAccelX(), game.getInput().getAccelY(), deltaTime);
                break;
            // Paused falls through to the shared menu path below.
            case 3:
                break;
            case 4:
                // Any touch starts the level. startPlay runs before play begins.
                if (game.getInput().getTouchEvents().size() > 0) {
                    world.startPlay();
                    state = 0;
                    return;
                }
                return;
            case 5:
                quitDialog.updateButtons(game, forward, sideways);
                return;
            default:
                return;
        }
        // Shared by states 1, 2 and 3: music is lowered to 0.1 and slide sounds of moving crates
        // are paused every frame until play resumes.
        game.handler.sendEmptyMessage(1);
        Assets.setMusicVolume(0.1f);
        for (int count = 0; count < BoardScreen.items.size(); count++) {
            Crate crate = BoardScreen.items.get(count);
            if (crate.moving) {
                Assets.slideSounds.pause(crate.slideSoundId);
            }
        }
        // i is still 0 here because only state 0 advances it, and that case always returns.
        List<TouchEvent> list = game.getInput().getTouchEvents();
        // Bounds are laid out before hit testing so they match the current orientation.
        controls.placeControls(state, forward, sideways);
        while (i < list.size()) {
            TouchEvent event = list.get(i);
            touchPoint.set(event.x, event.y);
            camera.touchToWorld(touchPoint);
            // A touch from any pointer other than the first is skipped.
            if (event.pointer > 0) {
                i++;
                continue;
            }
            // A press (type 0) marks every control under the finger; a release then acts only on
            // controls both under it and marked, so sliding off a button cancels it.
            if (event.type == 0) {
                if (com.bridetia.badlogic.math.OverlapTester.pointInCircle(controls.soundBounds, touchPoint)) {
                    buttonPressed[0] = true;
                }
                if (com.bridetia.badlogic.math.OverlapTester.pointInCircle(controls.quitBounds, touchPoint)) {
                    buttonPressed[4] = true;
                }
                if (com.bridetia.badlogic.math.OverlapTester.pointInRectangle(controls.topBounds, touchPoint)) {
                    buttonPressed[1] = true;
                }
                if (com.bridetia.badlogic.math.OverlapTester.pointInRectangle(controls.middleBounds, touchPoint)) {
                    buttonPressed[2] = true;
                }
                if (com.bridetia.badlogic.math.OverlapTester.pointInRectangle(controls.bottomBounds, touchPoint)) {
                    buttonPressed[3] = true;
                }
            }
            if (event.type == 1) {
                if (com.bridetia.badlogic.math.OverlapTester.pointInCircle(controls.soundBounds, touchPoint) && buttonPressed[0]) {
                    gameState.toggleMute();
                    Assets.playSound(Assets.soundSnap09);
                }
                if (com.bridetia.badlogic.math.OverlapTester.pointInCircle(controls.quitBounds, touchPoint) && buttonPressed[4]) {
                    Assets.playSound(Assets.soundSnap09);
                    quitDialog.nextState = state;
                    state = 5;
                    quitDialog.updateButtons(game, forward, sideways);
                }
                if (com.bridetia.badlogic.math.OverlapTester.pointInRectangle(controls.topBounds, touchPoint) && buttonPressed[1]) {
                    Assets.playSound(Assets.soundSnap09);
                    Assets.pauseMusic();
                    world.restart(this);
                }
                if (com.bridetia.badlogic.math.OverlapTester.pointInRectangle(controls.middleBounds, touchPoint) && buttonPressed[2]) {
                    Assets.playSound(Assets.soundSnap09);
                    Assets.stopMusic();
                    world.showLevelSelect(game);
                }
                // The bottom button resumes play from pause with music back at 0.8, or moves on
                // through world.transition when solved; when failed it only clicks.
                if (com.bridetia.badlogic.math.OverlapTester.pointInRectangle(controls.bottomBounds, touchPoint) && buttonPressed[3]) {
                    Assets.playSound(Assets.soundSnap09);
                    if (state == 3) {
                        state = 0;
                        Assets.setMusicVolume(0.8f);
                    } else if (state == 1) {
                        Assets.pauseMusic();
                        world.transition(this, game);
                    }
                }
                // Every release clears all flags, whether or not it hit a button.
                for (int index = 0; index < 5; index++) {
                    buttonPressed[index] = false;
                }
            }
            i++;
        }
    }

    @Override
    public final void pause() {
        // Pause is forced from whatever state the screen is in.
        state = 3;
    }

    @Override
    public final void present() {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        // The deck texture batch draws the full 48 by 80 background plus the board's own layers;
        // drawBackground is skipped while waiting for the first touch.
        this.batcher.beginBatch(world.deckTexture);
        batcher.drawSprite(24.0f, 40.0f, 48.0f, 80.0f, Assets.backgroundRegion);
        world.drawForeground(batcher);
        if (state != 4) {
            world.drawBackground(batcher);
        }
        batcher.endBatch();
        batcher.beginBatch(Assets.gameAtlas);
        // Tiles come from overlay.screen, which startLevel keeps equal to world. A type outside 1
        // to 5 keeps whatever tileRegion was last set, and each tile is drawn 0.2 smaller so
        // neighbours show a gap.
        for (int n = 0; n < overlay.screen.links.size(); n++) {
            Tile tile = overlay.screen.links.get(n);
            switch (tile.type) {
                case 1:
                    overlay.tileRegion = Assets.tileType1;
                    break;
                case 2:
                    overlay.tileRegion = Assets.tileType2;
                    break;
                case 3:
                    overlay.tileRegion = Assets.tileType3;
                    break;
                case 4:
                    overlay.tileRegion = Assets.tileType4;
                    break;
                case 5:
                    overlay.tileRegion = Assets.tileType5;
                    break;
                default:
                    break;
            }
            overlay.graphics.drawSprite(tile.center.x, tile.center.y, tile.width - 0.2f, tile.height - 0.2f, overlay.tileRegion);
        }
        for (int n = 0; n < BoardScreen.items.size(); n++) {
            Crate crate = BoardScreen.items.get(n);
            // An exploding crate shows the animation frame for its elapsed time instead of its
            // status sprite.
            if (crate.destroyed == 1) {
                overlay.crateFrame = Assets.explosion.getKeyFrame(crate.elapsed);
                overlay.graphics.drawSprite(crate.position.x, crate.position.y, crate.width, crate.height, overlay.crateFrame);
            } else {
                switch (crate.status) {
                    case -4:
                        // Block crates use the frozen sprite when frozen is non-zero.
                        if (crate.frozen == 0) {
                            overlay.graphics.drawSprite(crate.position.x, crate.position.y, crate.width, crate.height, Assets.blockCrate);
                            break;
                        } else {
                            overlay.graphics.drawSprite(crate.position.x, crate.position.y, crate.width, crate.height, Assets.frozenBlockCrate);
                            break;
                        }
                    case -3:
                        overlay.graphics.drawSprite(crate.position.x, crate.position.y, crate.width, crate.height, Assets.solidCrate);
                        break;
                    case -2:
                        overlay.graphics.drawSprite(crate.position.x, crate.position.y, crate.width, crate.height, Assets.countdownCrate);
                        // Countdown crates show the steps left, row minus stepCount, turned to
                        // dragIndex like the rest of the HUD.
                        Assets.gameFont.drawRotatedText(overlay.graphics, "" + (crate.row - BoardScreen.stepCount), crate.position.x, crate.position.y, 3.0f, BoardScreen.dragIndex, 3);
                        break;
                    case -1:
                        overlay.graphics.drawSprite(crate.position.x, crate.position.y, crate.width, crate.height, Assets.directionCrate);
                        // Direction crates carry an overlay rotated to the current gravity angle.
                        overlay.graphics.drawRotatedSprite(crate.position.x, crate.position.y, crate.width, crate.height, BoardScreen.dragIndex, Assets.directionOverlay);
                        break;
                    case 1:
                        overlay.graphics.drawSprite(crate.position.x, crate.position.y, crate.width, crate.height, Assets.crateType1);
                        break;
                    case 2:
                        overlay.graphics.drawSprite(crate.position.x, crate.position.y, crate.width, crate.height, Assets.crateType2);
                        break;
                    case 3:
                        overlay.graphics.drawSprite(crate.position.x, crate.position.y, crate.width, crate.height, Assets.crateType3);
                        break;
                    case 4:
                        overlay.graphics.drawSprite(crate.position.x, crate.position.y, crate.width, crate.height, Assets.crateType4);
                        break;
                    case 5:
                        overlay.graphics.drawSprite(crate.position.x, crate.position.y, crate.width, crate.height, Assets.crateType5);
                        break;
                    default:
                        overlay.graphics.drawSprite(crate.position.x, crate.position.y, crate.width, crate.height, Assets.plainCrate);
                        break;
                }
            }
        }
        overlay.drawShapes();
        overlay.graphics.drawRotatedSprite(overlay.board.leftPos.x, overlay.board.leftPos.y, 6.5f, 3.5f, BoardScreen.dragIndex, Assets.counterBox);
        Assets.gameFont.drawRotatedText(overlay.graphics, overlay.screen.text, overlay.board.leftPos.x, overlay.board.leftPos.y, 2.8f, BoardScreen.dragIndex, 3);
        // The pause button is drawn only during play, matching where update tests touchZone.
        if (state == 0) {
            batcher.drawRotatedSprite(startPos.x, startPos.y, 5.0f, 5.0f, BoardScreen.dragIndex, Assets.pauseButton);
        }
        batcher.drawRotatedSprite(iconPos.x, iconPos.y, 6.7f, 3.0f, BoardScreen.dragIndex, Assets.limitLabel);
        Assets.gameFont.drawRotatedText(batcher, "" + world.limit, counterPos.x, counterPos.y, 3.0f, BoardScreen.dragIndex, 0);
        Assets.gameFont.drawRotatedText(batcher, "" + world.limit, counterPos.x, counterPos.y, 3.0f, BoardScreen.dragIndex, 0);
        batcher.endBatch();
        // State 4 shows a start prompt from the help atlas; the other non-play states draw the
        // menu controls with their pressed flags.
        if (state == 4) {
            batcher.beginBatch(Assets.helpAtlas);
            Assets.menuFont.drawText(batcher, "TOUCH SCREEN TO START", 24.0f, 50.0f, 3.3f, 3);
            batcher.drawRotatedSprite(7.5f, 36.0f, 6.0f, 4.0f, 270.0f, Assets.sideArrow);
            batcher.drawRotatedSprite(40.5f, 36.0f, 6.0f, 4.0f, 270.0f, Assets.sideArrow);
            Assets.menuFont.drawText(batcher, "(THIS SIDE UP!)", 24.0f, 35.0f, 3.0f, 3);
            batcher.endBatch();
        } else if (state != 0) {
            controls.drawLevel(state, buttonPressed);
        }
        // The quit dialog is drawn last, over the menu, with its panel a quarter turn past the
        // HUD; each button swaps to its pressed region while held.
        if (state == 5) {
            ButtonPanel panel = quitDialog;
            panel.batcher.beginBatch(Assets.helpAtlas);
            if (panel.leftPressed) {
                panel.leftRegion = Assets.leftButtonPressed;
            } else {
                panel.leftRegion = Assets.leftButton;
            }
            if (panel.rightPressed) {
                panel.rightRegion = Assets.rightButtonPressed;
            } else {
                panel.rightRegion = Assets.rightButton;
            }
            panel.batcher.drawRotatedSprite(panel.offsetPoint.x, panel.offsetPoint.y, 22.0f, 44.0f, BoardScreen.dragIndex + 90, Assets.dialogPanel);
            Assets.menuFont.drawWrappedText(panel.batcher, "ARE YOU SURE YOU WANT TO QUIT?", panel.centerPoint.x, panel.centerPoint.y, 3.0f, 40.0f, (float) BoardScreen.dragIndex);
            panel.batcher.drawRotatedSprite(panel.leftTouch.x, panel.leftTouch.y, 7.0f, 7.0f, BoardScreen.dragIndex, panel.leftRegion);
            panel.batcher.drawRotatedSprite(panel.leftTouch.x, panel.leftTouch.y, 5.0f, 5.0f, BoardScreen.dragIndex, Assets.leftIcon);
            panel.batcher.drawRotatedSprite(panel.rightTouch.x, panel.rightTouch.y, 7.0f, 7.0f, BoardScreen.dragIndex, panel.rightRegion);
            panel.batcher.drawRotatedSprite(panel.rightTouch.x, panel.rightTouch.y, 5.0f, 5.0f, BoardScreen.dragIndex, Assets.rightIcon);
            panel.batcher.endBatch();
        }
    }

    @Override
    public final void prepareGL() {
        GL10 gl = glGraphics.getGL();
        gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // 48 by 80 world units with the origin at bottom left, matching the background sprite
        // centred at (24, 40) in present.
        gl.glOrthof(0.0f, 48.0f, 0.0f, 80.0f, -1.0f, 1.0f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // Alpha blending lets transparent parts of sprites show what lies beneath.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }

    /**
     * Always consumes the back press. In state 4 it only plays the click. Solved or failed
     * goes to the level list through world.showLevelSelect, and the quit dialog returns to the state
     * saved when it opened.
     */
    @Override
    public final boolean handleBackPress() {
        Assets.playSound(Assets.soundSnap09);
        // Besides the cases above, playing pauses and paused resumes with music back at 0.8.
        switch (state) {
            case 0:
                state = 3;
                break;
            case 1:
            case 2:
                Assets.stopMusic();
                world.showLevelSelect(game);
                break;
            case 3:
                Assets.setMusicVolume(0.8f);
                state = 0;
                break;
            case 5:
                state = quitDialog.nextState;
                break;
        }
        return true;
    }
}
