package com.bridetia.badlogic.math;

/**
 * An axis-aligned rectangle given by its lower-left corner and size. center follows the setters
 * below; writing lowerLeft directly leaves center where it was.
 */
public final class Rectangle {

	public final Vector2 lowerLeft;
	public final Vector2 center;
	public float width;
	public float height;

	public Rectangle(float x, float y, float width, float height) {
		this.lowerLeft = new Vector2();
		this.center = new Vector2();
		this.width = width;
		this.height = height;
		setLowerLeft(new Vector2(x, y));
	}

	public void setCenter(float x, float y) {
		center.set(x, y);
		lowerLeft.set(x - width / 2, y - height / 2);
	}

	/** Places the rectangle with its centre at position. */
	public void setPosition(Vector2 position) {
		setCenter(position.x, position.y);
	}

	public void setLowerLeft(Vector2 corner) {
		lowerLeft.set(corner);
		center.set(corner.x + width / 2, corner.y + height / 2);
	}
}
