/*
 * A stationary crate: zero velocity, status -3, and an update that does nothing.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.math.Vector2;

public final class MenuItem extends Crate {

	public MenuItem( float x, float y ) {
		super( x, y );

		status = -3;

		velocity = new Vector2( 0.0f, 0.0f);
    }

    @Override
    public void update( float deltaTime ) {
    	
    }
}
