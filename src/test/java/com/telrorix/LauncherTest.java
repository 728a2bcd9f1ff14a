/*
 * Launches mainActivity under Robolectric and checks its menu: which buttons show, what start,
 * quit and the remove-ads button do, the banner that joins the content a second after launch, and
 * the confirm dialog that back brings up. Posted work runs only when the main looper is idled for
 * a span of simulated time. The order of launch, idle and click calls therefore decides what the
 * asserts see.
 */
package com.telrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.feiwo.view.FwInterstitialManager;
import com.lorvaren.wxcs;
import com.obvevan.shenguiqihang0922.R;
import com.rendador.myazcover;
import com.ui.localAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LauncherTest {

	/**
	 * setup takes the activity through create, start and resume, so the menu is laid out and
	 * visible.
	 */
	private static mainActivity launch() {
		return Robolectric.buildActivity(mainActivity.class).setup().get();
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// L1
	@Test
	public void menuShowsItsButtonsAndABannerASecondLater() {
		int throttle = myazcover.sdelaytime;
		myazcover.sdelaytime = 0; // count every interstitial request, whatever earlier tests left
		try {
			FwInterstitialManager.sShowCount = 0;
			mainActivity activity = launch();
			assertEquals(View.VISIBLE, activity.findViewById(R.id.startgame).getVisibility());
			assertEquals(View.VISIBLE, activity.findViewById(R.id.free).getVisibility());
			assertEquals(View.VISIBLE, activity.findViewById(R.id.quit).getVisibility());
			assertEquals(View.GONE, activity.findViewById(R.id.selectmap).getVisibility());
			assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
					.getInt("startup", 0) > 0); // the offer-wall delay gate ran
			ViewGroup content = activity.findViewById(android.R.id.content);
			// The content holds a single child at first; the banner is added as a second child
			// once 1000 ms of looper time have passed, not at 900.
			assertEquals(1, content.getChildCount());

			idle(900);
			assertEquals(1, content.getChildCount());
			idle(100);
			assertEquals(2, content.getChildCount());
			localAdView banner = (localAdView) content.getChildAt(1);
			// The banner's first child is a group whose first child is the AD label.
			TextView ad = (TextView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
			assertEquals("AD", ad.getText().toString());
			// Exactly one interstitial request is counted across launch and the first second.
			assertEquals(1, FwInterstitialManager.sShowCount);
		} finally {
			myazcover.sdelaytime = throttle;
		}
	}

	// L2
	@Test
	public void startOpensTheGameActivity() {
		mainActivity activity = launch();
		assertTrue(activity.findViewById(R.id.startgame).performClick());
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Robolectric only records the started intent; sdsaicheActivity itself is not created.
		assertEquals(sdsaicheActivity.class.getName(), started.getComponent().getClassName());
		assertFalse(activity.isFinishing());
	}

	// L3
	@Test
	public void quitFinishesTheLauncher() {
		mainActivity activity = launch();
		assertTrue(activity.findViewById(R.id.quit).performClick());
		assertTrue(activity.isFinishing());
	}

	// L4: without a points wall the gate lets the player through silently
	@Test
	public void removeAdsRunsTheFreeGate() {
		mainActivity activity = launch();
		assertTrue(activity.findViewById(R.id.free).performClick());
		// Runs the work the click posted, so a dialog or a started activity would be in place for
		// the asserts.
		idle(0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	// L5
	@Test
	public void backAsksAndNoKeepsTheApp() {
		wxcs.sisexitquit = true;
		mainActivity activity = launch();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		idle(0);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
		// The label 是 sits on the negative button and 否 on the positive one, so clicking the
		// positive button below dismisses the dialog without exiting.
		assertEquals("是", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		assertEquals("否", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// The launcher is still held in wxcs.s_MainActivity after the dialog closes.
		assertSame(activity, wxcs.s_MainActivity);
	}
}
