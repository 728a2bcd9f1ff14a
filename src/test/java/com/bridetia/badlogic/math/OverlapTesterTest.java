/*
 * Pure-math checks of OverlapTester's point tests and of Rectangle placement. Rectangle takes the
 * lower-left x and y, then width and height, so (3, 5, 7, 7) spans 3 to 10 by 5 to 12, and points
 * on the boundary count as inside.
 */
package com.bridetia.badlogic.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OverlapTesterTest {

	@Test
	public void pointsOnTheEdgeCountAsInside() {
		Rectangle rectangle = new Rectangle(3, 5, 7, 7);
		assertTrue(OverlapTester.pointInRectangle(rectangle, 3, 5));
		assertTrue(OverlapTester.pointInRectangle(rectangle, new Vector2(10, 12)));
		assertFalse(OverlapTester.pointInRectangle(rectangle, 10.01f, 8));
		assertFalse(OverlapTester.pointInRectangle(rectangle, 6, 4.99f));

		Circle circle = new Circle(4, 12, 4);
		// For the circle centred at (4, 12) with radius 4, the point (6, 14) lies √8 ≈ 2.83 away
		// and the point (7, 15) lies √18 ≈ 4.24 away.
		assertTrue(OverlapTester.pointInCircle(circle, new Vector2(4, 16)));
		assertTrue(OverlapTester.pointInCircle(circle, new Vector2(6, 14)));
		assertFalse(OverlapTester.pointInCircle(circle, new Vector2(7, 15)));
	}

	@Test
	public void aRectangleIsPlacedByItsCentre() {
		Rectangle zone = new Rectangle(0, 0, 6, 6);
		// Both setters place the centre. The 6x6 rectangle at centre (45, 3) gets its lower-left
		// at (45 - 3, 3 - 3) = (42, 0).
		zone.setPosition(new Vector2(45, 3));
		assertEquals(42, zone.lowerLeft.x, 0);
		assertEquals(0, zone.lowerLeft.y, 0);
		assertTrue(OverlapTester.pointInRectangle(zone, 47.5f, 5.5f));

		zone.setCenter(24, 40);
		assertEquals(21, zone.lowerLeft.x, 0);
		assertEquals(37, zone.lowerLeft.y, 0);
		assertEquals(24, zone.center.x, 0);
	}
}
