/*
 * Checks that Camera2D maps view pixels of the 480x800 screen onto a 48x80 world with y pointing
 * up, scaling each pixel by a tenth.
 */
package com.bridetia.badlogic.gl;

import static org.junit.Assert.assertEquals;

import com.bridetia.badlogic.framework.GameDriver;
import com.bridetia.badlogic.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class Camera2DTest {

	@Test
	public void viewPixelsMapOntoTheWorldWithYUp() {
		Camera2D camera = new Camera2D(new GameDriver().game.getGLGraphics());
		Vector2 point = new Vector2(0, 0);
		camera.touchToWorld(point);
		assertEquals(0, point.x, 0.001f);
		assertEquals(80, point.y, 0.001f);
		// The bottom-right pixel (480, 800) maps to x 480/10 = 48 and y 80 - 800/10 = 0. The pixel
		// (135, 715) gives x 13.5 and y 80 - 71.5 = 8.5.
		camera.touchToWorld(point.set(480, 800));
		assertEquals(48, point.x, 0.001f);
		assertEquals(0, point.y, 0.001f);
		camera.touchToWorld(point.set(135, 715));
		assertEquals(13.5f, point.x, 0.001f);
		assertEquals(8.5f, point.y, 0.001f);
	}
}
