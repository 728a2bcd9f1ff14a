/*
 * Models one 7-by-7 crate that moves under BoardScreen's gravity, keeps its bounds centred on its
 * position and plays slide and hit sounds as it starts and stops. update accelerates and moves it
 * unless it is frozen or destroyed, settle halts it, and explode marks it destroyed once and
 * restarts its elapsed timer.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.math.Rectangle;
import com.bridetia.badlogic.math.Vector2;

public class Crate {
	
	/** Fields **/

    float width;
    float height;
    int speedScale;
    Vector2 position;
    Vector2 velocity;
    Rectangle bounds;
    int status;
    boolean moving;
    int row;
    int slideSoundId;
    Crate partner;
    float elapsed;
    int destroyed;
    int frozen;
	
	/** Constructors **/
	
	public Crate(float x, float y) {
        width = 7.0f;
        height = 7.0f;
        speedScale = 1;
        position = new Vector2(x, y);
        // The lower-left corner sits half a size left of and below the centre: a crate at (10, 10)
        // gets corner (6.5, 6.5).
        bounds = new Rectangle(x - width / 2.0f, y - height / 2.0f, width, height);
        velocity = new Vector2();
        moving = false;
    }

    public Crate(float x, float y, int status) {
        width = 7.0f;
        height = 7.0f;
        speedScale = 1;
        position = new Vector2(x, y);
        bounds = new Rectangle(x - width / 2.0f, y - height / 2.0f, width, height);
        this.status = status;
        velocity = new Vector2();
    }

	
	/** Methods - Public **/
	
	public void explode() {
        if (destroyed != 1) {
            destroyed = 1;
            Assets.playSound(Assets.soundExplosion);
            elapsed = 0.0f;
        }
    }

    public void update(float delta) {

    	if (frozen != 1 && destroyed != 1) {
            // Velocity gains gravity times speedScale times delta first, so the position step
            // already uses the new velocity.
            velocity.add(speedScale * BoardScreen.gravity.x * delta, speedScale * BoardScreen.gravity.y * delta);
            position.add(velocity.x * delta, velocity.y * delta);
            bounds.lowerLeft.set(position).sub(width / 2.0f, height / 2.0f);

        }
        
        // Any component at or beyond ±5 starts the slide sound once; moving stays true until
        // settle, so the sound is not restarted each frame.
        if ((velocity.x >= 5.0f || velocity.x <= -5.0f || velocity.y >= 5.0f || velocity.y <= -5.0f) && !moving) {
            moving = true;
            slideSoundId = Assets.playRandomSound(Assets.slideSounds);
        }
        
        elapsed += delta;
    }
    
    public final void settle() {
    	
    	if (moving) {        	
    		
        	Assets.slideSounds.stop(slideSoundId);
        	
        	// A component above 50 either way picks the hard-hit sounds; exactly 50 still plays a
        	// normal hit.
        	if (Math.abs(velocity.x) > 50 || Math.abs(velocity.y) > 50) {
        		Assets.playRandomSound(Assets.hardHitSounds);
        	} else {
        		Assets.playRandomSound(Assets.hitSounds);
        	}
        	
			moving = false;
		}
        
        velocity.set(0f, 0f);
    }
}
