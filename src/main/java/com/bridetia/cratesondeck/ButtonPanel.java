/*
 * Positions two circular buttons around the fixed point (24, 40) using the unit vectors passed in
 * each frame, then turns that frame's touch events into button presses. A first-pointer down
 * inside a circle arms that button. A later first-pointer up inside the same circle fires it, and
 * every such up clears both flags. The right button copies nextState into the owning screen's
 * state and the left one calls game.finish(), each after playing the same snap sound.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.badlogic.framework.Screen;
import com.bridetia.badlogic.framework.TouchEvent;
import com.bridetia.badlogic.gl.Camera2D;
import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.badlogic.gl.TextureRegion;
import com.bridetia.badlogic.math.Circle;
import com.bridetia.badlogic.math.OverlapTester;
import com.bridetia.badlogic.math.Vector2;

import java.util.List;

/**
 * Two round buttons below the board centre that turn with the board. The right one writes
 * nextState into the owner's state, and the left one finishes the game.
 */
public final class ButtonPanel {

    /**
     * Copied into owner.state when the right button is released after a press on it.
     */
    public int nextState;

    TextureRegion leftRegion;
    TextureRegion rightRegion;

    boolean leftPressed;
    boolean rightPressed;

    Vector2 leftTouch = new Vector2();
    Vector2 rightTouch = new Vector2();
    /**
     * Radius 7 in world units; only the centre moves, and updateButtons sets it every frame from
     * leftTouch and rightTouch.
     */
    Circle leftBounds = new Circle(0, 0, 7);
    Circle rightBounds = new Circle(0, 0, 7);

    Screen owner;
    Vector2 touchPoint;

    Camera2D camera;
    SpriteBatcher batcher;

    /**
     * Fixed anchor, (24, 40), from which every button position is offset.
     */
    Vector2 offsetPoint;
    Vector2 centerPoint;

    public ButtonPanel(PlayScreen owner){

        this.owner = owner;
        this.touchPoint = new Vector2();
        // The camera and batcher belong to the owning PlayScreen, so touches are converted with
        // that screen's view.
        this.camera = owner.camera;

        this.batcher = owner.batcher;
        offsetPoint = new Vector2(24, 40);
        centerPoint = new Vector2();

        leftTouch = new Vector2();
        rightTouch = new Vector2();
        leftBounds = new Circle(0f,0f,7f);
        rightBounds = new Circle(0f,0f,7f);

    }

    /**
     * Call once per frame with the board's current unit vectors, because the circle centres are
     * recomputed from them before any hit test. Example: with xUnit (1, 0) and yUnit (0, 1), the
     * left centre is (15, 30) and the right is (33, 30). With xUnit (0, 1) and yUnit (-1, 0), the
     * left centre becomes (34, 31).
     */
    public void updateButtons(Game game, Vector2 xUnit, Vector2 yUnit){

        // Each point restarts from the anchor because add accumulates; without this reset the
        // offsets would pile up frame after frame.
        leftTouch.set(offsetPoint);
        rightTouch.set(offsetPoint);
        centerPoint.set(offsetPoint);

        leftTouch.add(-9.0f * xUnit.x, -9.0f * xUnit.y);
        leftTouch.add(-10.0f * yUnit.x, -10.0f * yUnit.y);
        rightTouch.add(9.0f * xUnit.x, 9.0f * xUnit.y);
        rightTouch.add(-10.0f * yUnit.x, -10.0f * yUnit.y);
        centerPoint.add(2.0f * yUnit.x, 2.0f * yUnit.y);
        leftBounds.center.set(leftTouch);
        rightBounds.center.set(rightTouch);

        // Take input from touch events
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

        for(int i = 0; i < touchEvents.size(); i++){

            TouchEvent event = touchEvents.get(i);

            touchPoint.set(event.x, event.y);
            // Converts screen pixels into the world units the circles are measured in.
            camera.touchToWorld(touchPoint);

            // ignore second touches
            if(event.pointer > 0){

                // This check runs before the type check, so any second-pointer event is skipped.
                continue;

            }

            // handle the down touches
            if(event.type == 0){

                // A down only arms a flag; nothing fires until the matching release.
                if(OverlapTester.pointInCircle(rightBounds, touchPoint))
                    rightPressed = true;
                if(OverlapTester.pointInCircle(leftBounds, touchPoint))
                    leftPressed = true;
            }

            // handle the up touches
            if(event.type == 1){

                // Firing needs both the earlier press flag and a release inside the same circle,
                // so sliding off a button before lifting cancels it.
                if(OverlapTester.pointInCircle(rightBounds, touchPoint)){
                    if(rightPressed){

                        Assets.playSound(Assets.soundSnap09);
                        owner.state = nextState;

                    }
                }
                if(OverlapTester.pointInCircle(leftBounds, touchPoint)){
                    if(leftPressed) {
                        Assets.playSound(Assets.soundSnap09);
                        game.finish();
                    }
                }

                // Both flags clear on every first-pointer release, wherever it lands, so one press
                // can fire at most once.
                rightPressed = leftPressed = false;
            }

        }
    }

}
