/*
 * A circle kept as a centre and a radius in world units, used by pointInCircle.
 */
package com.bridetia.badlogic.math;

public final class Circle {

	public final Vector2 center;
	public float radius;

	public Circle(float x, float y, float radius) {
		this.center = new Vector2(x, y);
		this.radius = radius;
	}
}
