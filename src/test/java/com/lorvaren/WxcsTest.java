/*
 * Tests the static wxcs helper against a plain Robolectric activity: the quit dialog and teardown,
 * back-key handling, the 30-second limit on media shows, and the timed automatic interstitial.
 * wxcs keeps its state in static fields such as s_MainActivity, mHandler2, mLastShow and
 * sisexitquit. setUp and restore put sisexitquit back to true, and the timer test saves and
 * restores every flag it changes.
 */
package com.lorvaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.feiwo.view.FwInterstitialManager;
import com.rendador.myazcover;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class WxcsTest {

	private Activity host;

	@Before
	public void setUp() {
		// sisexitquit is reset before each test because some tests clear it before clicking.
		wxcs.sisexitquit = true;
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void restore() {
		wxcs.sisexitquit = true;
	}

	private static void idle(long ms) {
		// Advances the main looper's clock by ms, running every message that comes due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static AlertDialog latestDialog() {
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(d);
		return d;
	}

	// A6: quit asks; 是 tears the ad layer down (sisexitquit off only for the click, so no exit)
	@Test
	public void quitAsksAndYesTearsDownTheAdLayer() {
		wxcs.onCreate(host);
		// onCreate leaves message 120 queued on mHandler2. Teardown must remove it.
		assertTrue(wxcs.mHandler2.hasMessages(120));
		wxcs.quit(null); // falls back to s_MainActivity
		idle(0);
		AlertDialog dialog = latestDialog();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
		// In this dialog the positive button carries 否, so 是 is the negative button.
		assertEquals("否", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertSame(host, wxcs.s_MainActivity);

		// Clicking 是 clears s_MainActivity, sets s_bIsDestroy, drops message 120 and stores a
		// positive lastclean preference.
		wxcs.sisexitquit = false;
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 是
		idle(0);
		assertNull(wxcs.s_MainActivity);
		assertTrue(wxcs.s_bIsDestroy);
		assertFalse(wxcs.mHandler2.hasMessages(120));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(host).getInt("lastclean", 0) > 0);

		wxcs.onCreate(host); // without sisexitquit, quit2 tears down at once without asking
		ShadowAlertDialog.reset();
		wxcs.quit2(host);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(wxcs.s_MainActivity);
	}

	// A6
	@Test
	public void keyDownAsksOnBackAndYesFinishes() {
		// The menu key is not handled. The back key is handled and shows the same question.
		assertFalse(wxcs.myOnKeydown(host, KeyEvent.KEYCODE_MENU, null));
		assertTrue(wxcs.myOnKeydown(host, KeyEvent.KEYCODE_BACK, null));
		AlertDialog dialog = latestDialog();
		assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
		// This dialog's buttons are the other way round from the quit dialog: the negative is 否,
		// which leaves the activity running, and the positive is 是, which finishes it.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 否
		idle(0);
		assertFalse(host.isFinishing());

		wxcs.myOnKeydown(host, KeyEvent.KEYCODE_BACK, null);
		dialog = latestDialog();
		assertEquals("是", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		wxcs.sisexitquit = false; // never click 是 while it is set
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(host.isFinishing());
	}

	// A3: one media show per 30 s, shared by showMedia and showkgMedia
	@Test
	public void mediaShowsAreThrottledToOnePerThirtySeconds() {
		wxcs.s_MainActivity = host;
		wxcs.mLastShow = 0;
		// A show returns true and records the current time in seconds in mLastShow. Within 30 s
		// showMedia returns false, while showkgMedia returns true.
		assertTrue(wxcs.showMedia(host));
		long now = System.currentTimeMillis() / 1000;
		assertTrue(Math.abs(wxcs.mLastShow - now) <= 1);
		assertFalse(wxcs.showMedia(host));
		assertTrue(wxcs.showkgMedia()); // throttled reads as handled

		// A show 27 s ago still blocks the next one. A show 32 s ago allows it.
		wxcs.mLastShow = now - 27;
		assertFalse(wxcs.showMedia(host));
		wxcs.mLastShow = now - 32;
		assertTrue(wxcs.showMedia(host));

		wxcs.mLastShow = now - 32;
		assertFalse(wxcs.showkgMedia()); // not throttled: no media SDK shows, the time is taken
		assertTrue(Math.abs(wxcs.mLastShow - now) <= 1);
	}

	// onCreate arms the automatic interstitial: after 2 s, then every 80 s; a repeat call is a no-op
	@Test
	public void onCreateArmsTheAutomaticInterstitialOnce() {
		// A delay time of 0 counts every interstitial request, so the counter can be read at each
		// tick.
		int savedThrottle = myazcover.sdelaytime;
		boolean savedAuto = wxcs.sbIsShowKgAuto;
		boolean savedAutoMedia = wxcs.sbisautoazmedia;
		try {
			myazcover.sdelaytime = 0; // count every request
			wxcs.sbIsShowKgAuto = true;
			wxcs.sbisautoazmedia = false; // leave out the one-off show at 3 s
			wxcs.onCreate(host);
			// The second onCreate keeps the same handler, so the timer is armed only once.
			Handler armed = wxcs.mHandler2;
			wxcs.onCreate(host);
			assertSame(armed, wxcs.mHandler2);
			FwInterstitialManager.sShowCount = 0;

			// No show at 1999 ms, the first at 2000 ms, none more until 80 s later, and the second
			// at 82000 ms.
			idle(1999);
			assertEquals(0, FwInterstitialManager.sShowCount);
			idle(1);
			assertEquals(1, FwInterstitialManager.sShowCount);
			idle(79999);
			assertEquals(1, FwInterstitialManager.sShowCount);
			idle(1);
			assertEquals(2, FwInterstitialManager.sShowCount);
		} finally {
			myazcover.sdelaytime = savedThrottle;
			wxcs.sbIsShowKgAuto = savedAuto;
			wxcs.sbisautoazmedia = savedAutoMedia;
		}
	}
}
