/*
 * Checks that all thirty levels load and chain to the next, that losing and regaining focus pauses
 * the music and the level and reloads textures and sounds, and when the ad banner is added, shown
 * and hidden. Levels are opened through the Play shortcuts. The banner test watches the activity's
 * content view, where the banner arrives as a second child.
 */
package com.bridetia.cratesondeck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bridetia.badlogic.framework.GameDriver;
import com.bridetia.badlogic.framework.Music;
import com.bridetia.badlogic.gl.Texture;
import com.ui.localAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** G10 the thirty levels, G12 leaving and coming back, G13 the ad banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LevelsTest {

	@Test
	public void everyLevelLoadsAndItsNextLevelButtonStartsTheNext() {
		GameDriver d = new GameDriver().toTitle();
		for (int n = 1; n <= 30; n++) {
			// Each level must have at least one tile, and each tile's type must match the status
			// of a crate on the board.
			PlayScreen p = Play.open(d, n);
			assertEquals(n, p.world.levelNumber);
			assertFalse(p.world.links.isEmpty());
			for (Object tile : p.world.links) {
				assertTrue("level " + n, Play.crate(((Tile) tile).type) != null);
			}

			// Forcing state 1 and running a frame brings up the win menu without solving the
			// level. Its button at (370, 430) loads the next level on the same screen, waiting for
			// a touch. After level 30 it opens the level select instead.
			p.state = 1; // as if solved
			d.frames(1);
			d.tap(370, 430);
			if (n < 30) {
				assertSame(p, d.screen());
				assertEquals(n + 1, p.world.levelNumber);
				assertEquals(4, p.state);
			} else {
				assertTrue(d.screen() instanceof PlayScreen2);
			}
		}
	}

	@Test
	public void comingBackResumesTheMusicPausesTheLevelAndReloadsTextures() throws Exception {
		GameDriver d = new GameDriver().toTitle();
		PlayScreen p = Play.start(d, 1);
		Music music = Assets.currentMusic;
		assertSame(Assets.atSeaMusic, music);
		assertFalse(music.isPaused);
		// The texture id is read through the private textureId field by reflection, to show that a
		// new texture object with a new id replaces the atlas.
		int texture = textureId(Assets.gameAtlas);
		Object sound = Assets.soundWin;

		// Losing focus pauses the music, and pause() puts the level into state 3.
		d.controller.windowFocusChanged(false);
		assertTrue(music.isPaused);
		d.controller.pause();
		assertEquals(3, p.state);

		d.controller.resume();
		// After resume, the surface and regained focus, the music plays again and the atlas and
		// win sound are new objects. Ten frames later the level is still paused, so coming back
		// does not restart play by itself.
		d.surface();
		d.controller.windowFocusChanged(true);
		assertFalse(music.isPaused);
		assertNotEquals(texture, textureId(Assets.gameAtlas));
		assertNotSame(sound, Assets.soundWin);
		d.frames(10);
		assertEquals(3, p.state);
	}

	@Test
	public void adBannerComesAfterTenSecondsAndHidesOnTheLevelSelectAndInPlay() {
		GameDriver d = new GameDriver().toTitle();
		ViewGroup content = d.game.findViewById(android.R.id.content);
		// (240, 380) is PLAY on the title and (240, 150) opens world 1's level select.
		d.tap(240, 380);
		d.tap(240, 150);
		// Counting the splash time already passed in toTitle, the banner is added between 5.2 and
		// 5.9 s into this wait. It is anchored at the bottom and hidden while the level select
		// shows.
		d.seconds(5.2f);
		assertEquals(1, content.getChildCount());
		d.seconds(0.7f);
		assertEquals(2, content.getChildCount());
		View ad = content.getChildAt(1);
		assertTrue(ad instanceof localAdView);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
		assertEquals(View.GONE, ad.getVisibility());

		// Back to the world select shows the banner, and its second child takes a click. After
		// returning to the level select and waiting 41 s, the banner is still hidden.
		d.back();
		d.frames(1);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertTrue(((ViewGroup) ad).getChildAt(1).performClick());
		d.tap(240, 150);
		d.seconds(41);
		assertEquals(View.GONE, ad.getVisibility());

		// Level 1 is opened and started: the banner hides in play, shows in the pause menu, and
		// hides again on resume.
		d.tap(63, 112);
		d.tap(240, 400);
		d.frames(1);
		assertEquals(View.GONE, ad.getVisibility());
		d.tap(30, 30);
		d.frames(1);
		assertEquals(View.VISIBLE, ad.getVisibility());
		d.tap(370, 430);
		d.frames(1);
		assertEquals(View.GONE, ad.getVisibility());
	}

	static int textureId(Texture texture) throws Exception {
		Field id = Texture.class.getDeclaredField("textureId");
		id.setAccessible(true);
		return id.getInt(texture);
	}
}
