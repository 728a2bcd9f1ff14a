/*
 * Drives the ad and offer-wall gates of myofferwall, localtility, myazcover and myweigo through
 * the default SharedPreferences they read. Each test commits keys such as myconfig, freecount,
 * startup or startuptime, then calls a gate and asserts its boolean answer. Stored digits, and
 * stored times set against the clock, decide each gate. Static switches and cached instances are
 * set before a test and put back in finally, so settings do not leak between tests.
 */
package com.rendador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.base.MyCoder;
import com.feiwo.view.FwInterstitialManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class AdGatesTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

	private static int nowSeconds() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	// A1
	@Test
	public void configGatesReadTheStoredMyconfig() {
		myofferwall w = myofferwall.instance();
		assertFalse(w.Isshowmoreg(ctx) || w.Isshowkuzai(ctx) || w.Isshowkumiedia(ctx) || w.Isshowkg(ctx));
		assertTrue(w.Isshowyjf(ctx));
		assertTrue(w.Isshowvgao(ctx));

		// commit writes at once, so the next gate call reads this config.
		prefs.edit().putString("myconfig", "0100111004").commit();
		assertTrue(w.Isshowmoreg(ctx) && w.Isshowkuzai(ctx) && w.Isshowkumiedia(ctx) && w.Isshowkg(ctx));
		assertFalse(w.Isshowyjf(ctx));
		assertFalse(w.Isshowvgao(ctx));
		assertFalse(w.Isforcejifen(ctx));
	}

	// A1: index 3 is the tens and index 2 the units of the free plays
	@Test
	public void forcedPointsGiveFreePlaysFromDigitsTwoAndThree() {
		myofferwall w = myofferwall.instance();
		// Trace: index 2 holds 5 and index 3 holds 2, so 2 * 10 + 5 = 25 calls answer false, each
		// using a free play; the 26th forces points and leaves freecount at 25.
		prefs.edit().putString("myconfig", "1052000000").commit();
		for (int i = 0; i < 25; i++)
			assertFalse("free play " + (i + 1), w.Isforcejifen(ctx));
		assertTrue(w.Isforcejifen(ctx));
		assertEquals(25, prefs.getInt("freecount", 0));

		// freecount is reset so the 25 plays already used cannot decide the result.
		prefs.edit().putString("myconfig", "10x1").putInt("freecount", 0).commit();
		assertTrue(w.Isforcejifen(ctx)); // not a number: no free play
		prefs.edit().putString("myconfig", "").commit();
		assertTrue(w.Isforcejifen(ctx));
	}

	// A1
	@Test
	public void delayGateStoresTheFirstLaunchThenWaitsSdelaytime() {
		int saved = myofferwall.sdelaytime;
		myofferwall.sdelaytime = 200;
		try {
			myofferwall w = myofferwall.instance();
			// The first call stores the current second as startup and answers false; the second
			// call keeps that value.
			assertFalse(w.isdelayok(ctx));
			int startup = prefs.getInt("startup", 0);
			assertTrue(Math.abs(startup - nowSeconds()) <= 1);
			assertFalse(w.isdelayok(ctx));
			assertEquals(startup, prefs.getInt("startup", 0));

			// With sdelaytime at 200, a start 250 s back passes and one 150 s back does not.
			prefs.edit().putInt("startup", nowSeconds() - 250).commit();
			assertTrue(w.isdelayok(ctx));
			prefs.edit().putInt("startup", nowSeconds() - 150).commit();
			assertFalse(w.isdelayok(ctx));
			prefs.edit().putString("myconfig", "0000000100").commit();
			assertTrue(w.isdelayok(ctx)); // index 7 skips the delay
		} finally {
			myofferwall.sdelaytime = saved;
		}
	}

	// A1: flags "111000000" and hour windows dy [100,200), kg [100,800), md [0,10000)
	@Test
	public void pushGatesFollowTheFlagsAndHourWindows() {
		String savedFlags = localtility.sStrDefPushSetting;
		try {
			// Clearing the cached instance makes instance() build a new one that reads the current
			// default flags.
			localtility._instance = null;
			localtility u = localtility.instance();
			assertFalse(u.isPasuDy(ctx));
			assertFalse(u.isPasuKg(ctx));
			assertTrue(u.isPasuMd(ctx));
			assertFalse(u.isKuguoOn(ctx) || u.isPasuFast(ctx) || u.isNotDelay(ctx));

			// Hours since the epoch: 150 hours back lies in both the dy and kg windows, 250 only
			// in kg's, and 900 in neither but still in md's.
			int hour = (int) (System.currentTimeMillis() / 3600000L);
			prefs.edit().putInt("startuptime", hour - 150).commit();
			assertTrue(u.isPasuDy(ctx) && u.isPasuKg(ctx));
			prefs.edit().putInt("startuptime", hour - 250).commit();
			assertFalse(u.isPasuDy(ctx));
			assertTrue(u.isPasuKg(ctx));
			prefs.edit().putInt("startuptime", hour - 900).commit();
			assertFalse(u.isPasuKg(ctx));
			assertTrue(u.isPasuMd(ctx));
			// forcePush turns dy and kg on although 900 hours is outside both windows.
			u.forcePush();
			assertTrue(u.isPasuDy(ctx) && u.isPasuKg(ctx));

			localtility.sStrDefPushSetting = "000111";
			localtility._instance = null;
			u = localtility.instance();
			assertTrue(u.isKuguoOn(ctx) && u.isPasuFast(ctx) && u.isNotDelay(ctx));
			assertFalse(u.isPasuMd(ctx));
		} finally {
			localtility.sStrDefPushSetting = savedFlags;
			localtility._instance = null;
		}
	}

	// A3
	@Test
	public void interstitialsComeAtLeastTenSecondsApart() {
		boolean savedDelay = myazcover.isshowdelay;
		try {
			// The cover is rebuilt and the counter zeroed so shows from earlier tests are not
			// counted.
			myazcover.isshowdelay = false;
			myazcover._instance = null;
			myazcover.instance().init(ctx, null);
			FwInterstitialManager.sShowCount = 0;
			myazcover cover = myazcover.instance();

			assertTrue(cover.showazad(ctx));
			assertFalse(cover.showazad(ctx));
			// The show runs from the main looper, so the counter moves only once the looper is
			// idled.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(1, FwInterstitialManager.sShowCount);

			// A show 8 s after the last one is refused and one after 11 s is accepted; the show
			// shownofull triggers raises the same counter to 2.
			cover.mlastshow = nowSeconds() - 8;
			assertFalse(cover.showazad(ctx));
			cover.mlastshow = nowSeconds() - 11;
			assertTrue(myweigo.instance().shownofull(ctx));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(2, FwInterstitialManager.sShowCount);

			myazcover.isshowdelay = true; // first launch: the offer-wall delay is not over
			cover.mlastshow = 0;
			assertFalse(cover.showazad(ctx));
		} finally {
			myazcover.isshowdelay = savedDelay;
		}
	}

	// A7: no points wall, so the gate lets play through without a key and asks nothing
	@Test
	public void freeGateLetsPlayThroughWithoutAKey() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		myofferwall w = myofferwall.instance();
		assertFalse(MyCoder.instance().isKeyValid(activity));
		assertTrue(w.canfreeplay(activity));
		assertTrue(w.freeguanggao(activity));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With a null context the read gives back the default passed in, 7 here.
		w.SaveIntPreference(activity, "freecount", 30);
		assertEquals(30, w.getIntPreferencesValue(activity, "freecount", 0));
		assertEquals(7, w.getIntPreferencesValue(null, "freecount", 7));
	}
}
