/*
 * Robolectric tests of umengutility's ad-show counters, its stored start time, cache cleaning and
 * its stored flag string. Each test runs on a fresh singleton set up by freshInstance. Counts are
 * driven by calling the show methods or by setting fields directly. Stored values are read and
 * written through the default shared preferences.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorvaren.wxcs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class UmengutilityTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
	private umengutility u;

	@Before
	public void freshInstance() {
		wxcs.s_MainActivity = null; // no memory probe through an activity
		// Clearing the static instance makes instance() build a new one, so counters from an
		// earlier test do not carry over.
		umengutility._instance = null;
		u = umengutility.instance();
	}

	private static int nowSeconds() {
		// Stored startup and lastclean values are kept in epoch seconds, and the checks allow one
		// second of drift.
		return (int) (System.currentTimeMillis() / 1000);
	}

	private void shows(int n) {
		for (int i = 0; i < n; i++)
			u.OnAdShow();
	}

	// A2: after a click, ads hide past 5 shows and close at 20
	@Test
	public void afterAClickAdsHideThenClose() {
		u.init(ctx);
		u.OnAdClick();
		// Five shows after the click leave the ads visible, and the sixth hides them.
		shows(5);
		assertFalse(u.IshideAd());
		u.OnAdShow();
		assertTrue(u.IshideAd());
		// These are shows 7 to 19. The 20th show then closes all ads, including vpon and air.
		shows(13);
		assertFalse(u.IsCloseAd());
		u.OnAdShow();
		assertTrue(u.IsCloseAd());
		assertTrue(u.IsCloseVpon() && u.IsCloseAirAd());

		u.init(ctx); // counts start again
		assertFalse(u.IshideAd() || u.IsCloseAd());
	}

	// A2: without a click only more than 200 shows close the ads; the close button waits 10 shows
	@Test
	public void withoutAClickAdsCloseAfterMaxShowsAndTheCloseButtonWaits() {
		u.init(ctx);
		assertFalse(u.mbIsShowCloseBt); // close rate 0
		u.mbIsShowCloseBt = true;
		// Even with mbIsShowCloseBt forced on, ten shows keep the button off; the eleventh turns
		// it on.
		shows(10);
		assertFalse(u.IsShowCloseAdBt());
		u.OnAdShow();
		assertTrue(u.IsShowCloseAdBt());
		// This brings the total to 200 and the ads stay open. Show 201 hides and closes them, and
		// the close button goes off again.
		shows(189);
		assertFalse(u.IshideAd() || u.IsCloseAd());
		u.OnAdShow();
		assertTrue(u.IshideAd() && u.IsCloseAd());
		assertFalse(u.IsShowCloseAdBt());
	}

	// A2
	@Test
	public void vponAndAirShowsCountOncePerTwentySeconds() {
		u.init(ctx);
		// A second show within 20 seconds of the last counted one is not counted.
		u.onVponAdShow();
		u.onVponAdShow();
		u.onAirAdShow();
		u.onAirAdShow();
		assertEquals(1, u.mnVponAdShowTimes);
		assertEquals(1, u.mnAirAdShowTimes);
		// Backdating by 21 s lets the next vpon show count, while 19 s keeps air blocked.
		u.mnLastVponShow = System.currentTimeMillis() - 21000;
		u.mnLastAirShow = System.currentTimeMillis() - 19000;
		u.onVponAdShow();
		u.onAirAdShow();
		assertEquals(2, u.mnVponAdShowTimes);
		assertEquals(1, u.mnAirAdShowTimes);

		// Closing starts at 21 shows, so more than 20 are needed.
		u.mnVponAdShowTimes = 20;
		assertFalse(u.IsCloseVpon());
		u.mnVponAdShowTimes = 21;
		assertTrue(u.IsCloseVpon());
		u.mnAirAdShowTimes = 21;
		assertTrue(u.IsCloseAirAd());
	}

	// A2: the start time is kept from the first launch; first boot lasts 400 s
	@Test
	public void startTimeCountsFromTheFirstLaunch() {
		// Before init, the start time reads 0.
		assertEquals(0, u.getstartTime());
		u.init(ctx);
		int startup = prefs.getInt("startup", 0);
		assertTrue(Math.abs(startup - nowSeconds()) <= 1);
		assertTrue(u.getstartTime() <= 1);
		assertTrue(u.mbIsFirstBoot);

		// Backdating the stored startup by 500 s gives a start time of 500 and ends the first
		// boot. At 300 s the app is still within the 400 s first boot.
		prefs.edit().putInt("startup", nowSeconds() - 500).commit();
		u.initGfan(ctx);
		assertTrue(Math.abs(u.getstartTime() - 500) <= 1);
		assertFalse(u.mbIsFirstBoot);
		prefs.edit().putInt("startup", nowSeconds() - 300).commit();
		u.initGfan(ctx);
		assertTrue(u.mbIsFirstBoot);
	}

	// A5
	@Test
	public void cacheIsCleanedAtMostEveryCleantimeSeconds() throws Exception {
		u.init(ctx);
		// The cleaning interval is 5000 seconds.
		assertEquals(5000, umengutility.mcleantime);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		File db = activity.getDatabasePath("webview.db");
		db.getParentFile().mkdirs();

		assertTrue(db.createNewFile());
		// With no lastclean stored, the webview database is deleted and lastclean is set to now.
		umengutility.CleanCache(activity); // never cleaned before
		assertFalse(db.exists());
		assertTrue(Math.abs(prefs.getInt("lastclean", 0) - nowSeconds()) <= 1);

		// 4990 s ago falls inside the 5000 s window, so nothing is deleted and lastclean stays
		// unchanged. At 5010 s, cleaning runs again.
		int recent = nowSeconds() - 4990;
		prefs.edit().putInt("lastclean", recent).commit();
		assertTrue(db.createNewFile());
		umengutility.CleanCache(activity);
		assertTrue(db.exists());
		assertEquals(recent, prefs.getInt("lastclean", 0));

		prefs.edit().putInt("lastclean", nowSeconds() - 5010).commit();
		umengutility.CleanCache(activity);
		assertFalse(db.exists());
		assertTrue(Math.abs(prefs.getInt("lastclean", 0) - nowSeconds()) <= 1);
	}

	// A1: flags read from the stored "psset" string
	@Test
	public void pushSettingGatesReadTheStoredFlags() {
		// With no psset stored, each of these flags reads false.
		assertFalse(u.isPasuDy(ctx) || u.isKuguoOn(ctx) || u.isShowMore(ctx));
		// A fresh instance is made before the string is stored, just as freshInstance does.
		umengutility._instance = null;
		u = umengutility.instance();
		prefs.edit().putString("psset", "010101001").commit();
		assertFalse(u.isPasuDy(ctx) || u.isPasuMd(ctx) || u.isPasuFast(ctx) || u.isShowAd(ctx) || u.isShow91(ctx));
		assertTrue(u.isPasuKg(ctx) && u.isKuguoOn(ctx) && u.isNotDelay(ctx) && u.isShowMore(ctx));
	}
}
