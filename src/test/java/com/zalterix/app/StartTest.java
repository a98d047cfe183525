/*
 * Tests of the launch path under Robolectric. splashLeadsTo builds the splash screen, lets 2500 ms
 * run and returns the intent the splash started. The first-run test follows that intent to the
 * guide, presses its start button to reach the main screen, and checks the banner indicator. It
 * then calls splashLeadsTo a second time within the same test, expecting the main screen this
 * time. The other tests check that the tab bar and the pager stay in step, and that a title bar is
 * laid out below the status bar.
 */
package com.zalterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.zalterix.app.activity.FeedbackActivity;
import com.zalterix.app.activity.GuideActivity;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.app.activity.WelComeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start path: splash, guide on the first run, the main screen and its tabs. */
public class StartTest extends AppTestBase {

	/**
	 * Used twice by the first-run test, so the launch decision is seen both before and after the
	 * guide has been passed.
	 */
	private static Intent splashLeadsTo() {
		Activity splash = Robolectric.buildActivity(WelComeActivity.class).setup().get();
		runFor(2500);
		// The splash must finish itself, so it does not stay in the back stack beneath the screen
		// it opened.
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void firstRunShowsGuideThenMainWithBanners() throws Exception {
		Intent next = splashLeadsTo();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

		Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
		guide.findViewById(R.id.start_app).performClick();
		runFor(1000);
		next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// logged out: the banners of every school (schoolId 0)
		long banners = server.store.select("banners", b -> b.optInt("schoolId") == 0).size();
		// The first entry of the static MainActivity.activities list is the screen that holds the
		// banner indicator.
		Activity home = (Activity) MainActivity.activities.get(0);
		ViewGroup dots = (ViewGroup) home.findViewById(R.id.layout_viewpager_indicator);
		// The indicator has one dot per banner, so its child count must equal the number of stored
		// rows with schoolId 0.
		waitFor(() -> dots.getChildCount() == banners);

		// On the second launch the splash goes straight to the main screen, so the guide appears
		// only on the first run.
		assertEquals(MainActivity.class.getName(), splashLeadsTo().getComponent().getClassName());
	}

	@Test
	public void tabBarAndSwipesSwitchTabs() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);

		main.findViewById(R.id.ic_tab_mine).performClick();
		// The Mine tab maps to pager page 3.
		assertEquals(3, pager.getCurrentItem());
		assertTrue(main.findViewById(R.id.ic_tab_mine).isSelected());

		// A swipe is stood in for by setting the page directly; the tab selection must follow the
		// pager, moving to Discovery (page 1) and clearing Mine.
		pager.setCurrentItem(1);
		assertTrue(main.findViewById(R.id.ic_tab_discovery).isSelected());
		assertTrue(!main.findViewById(R.id.ic_tab_mine).isSelected());
	}

	/** Given the status bar's inset, as on a device, a screen's title bar starts below the tint. */
	@Test
	public void titleBarStartsBelowTheStatusBarTint() {
		Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		laidOutBelowStatusBar(feedback);
		int[] at = new int[2];
		feedback.findViewById(R.id.left_btn_layout).getLocationInWindow(at);
		// The back button's top in the window must equal the platform's status_bar_height
		// dimension, found by name in the android package.
		assertEquals(feedback.getResources().getDimensionPixelSize(
				feedback.getResources().getIdentifier("status_bar_height", "dimen", "android")), at[1]);
	}
}
