package com.bridetia.badlogic.math;

/**
 * Hit tests in world units. Points on an edge count as inside.
 */
public final class OverlapTester {

	public static boolean pointInRectangle(Rectangle r, Vector2 p) {
		return pointInRectangle(r, p.x, p.y);
	}

	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.lowerLeft.x <= x && r.lowerLeft.x + r.width >= x
				&& r.lowerLeft.y <= y && r.lowerLeft.y + r.height >= y;
	}

	public static boolean pointInCircle(Circle c, Vector2 p) {
		float dx = c.center.x - p.x;
		float dy = c.center.y - p.y;
		return dx * dx + dy * dy <= c.radius * c.radius;
	}
}
