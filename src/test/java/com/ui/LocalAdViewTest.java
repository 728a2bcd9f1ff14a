/*
 * Checks the timing of the localAdView banner: the close button, its quiet after the activity is
 * destroyed, and the show-hide cycle under sIsShowNoFull. Both switches are static, so setUp saves
 * them and restore puts them back after every test.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LocalAdViewTest {

	private boolean savedClose;
	private boolean savedNoFull;
	private Activity activity;

	@Before
	public void setUp() {
		savedClose = localAdView.sbisshowclose;
		savedNoFull = localAdView.sIsShowNoFull;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void restore() {
		localAdView.sbisshowclose = savedClose;
		localAdView.sIsShowNoFull = savedNoFull;
	}

	private static void idleSeconds(double s) {
		// Advances simulated time on the main looper and runs the banner messages that fall due;
		// fractions of a second are kept to the millisecond.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (s * 1000)));
	}

	// A4
	@Test
	public void closeButtonHidesTheBannerForFortySeconds() {
		localAdView.sbisshowclose = true;
		localAdView.sIsShowNoFull = false;
		localAdView banner = new localAdView(activity, null);
		// With sbisshowclose set, a close ImageView is added as the second child.
		assertEquals(2, banner.getChildCount());
		View close = banner.getChildAt(1);
		assertTrue(close instanceof ImageView);

		idleSeconds(5);
		assertTrue(close.performClick());
		assertEquals(View.INVISIBLE, banner.getVisibility());
		// The banner stays hidden for 40 s from the click: still invisible at 39.9 s, shown again
		// at 40 s.
		idleSeconds(39.9);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		idleSeconds(0.1);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	// A4: the banner's repeating messages end with its activity
	@Test
	public void bannerStopsWhenItsActivityIsDestroyed() {
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
		localAdView banner = new localAdView(controller.get(), null);
		controller.get().addContentView(banner, new ViewGroup.LayoutParams(-1, -2));
		idleSeconds(5);
		assertTrue(banner.mHandler.hasMessages(localAdView.MSG_CHANGEADVIEW));
		controller.pause().stop().destroy();
		// Destroying the activity removes the pending change message.
		assertFalse(banner.mHandler.hasMessages(localAdView.MSG_CHANGEADVIEW));
	}

	// A4: with sIsShowNoFull the banner goes away and comes back by itself; without it, it stays
	@Test
	public void noFullBannerTogglesItsVisibility() {
		localAdView.sbisshowclose = false;
		localAdView.sIsShowNoFull = true;
		localAdView banner = new localAdView(activity, null);
		assertEquals(1, banner.getChildCount());
		// Cumulative times: visible at 10 s, hidden by 32 s, back by 64 s; after the switch is
		// cleared it is still visible at 104 s.
		idleSeconds(10);
		assertEquals(View.VISIBLE, banner.getVisibility());
		idleSeconds(22);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		idleSeconds(32);
		assertEquals(View.VISIBLE, banner.getVisibility());

		localAdView.sIsShowNoFull = false;
		idleSeconds(40);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
