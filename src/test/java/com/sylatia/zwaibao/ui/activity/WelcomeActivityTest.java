/*
 * Checks the welcome screen's delayed routing. On first launch it opens GuideActivity, stores
 * firstLaunch "1" and finishes itself. On the next launch it opens MainActivity. When the screen
 * is left with back during the delay, nothing opens afterwards.
 */
package com.sylatia.zwaibao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.zwaibao.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class WelcomeActivityTest extends AppTestCase {

	@Test
	public void firstLaunchShowsTheGuideThenMain() {
		WelcomeActivity welcome = start(WelcomeActivity.class, null);
		// Moving the main looper two seconds ahead runs the delayed start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Activity guide = next(welcome);
		assertTrue(guide instanceof GuideActivity);
		assertEquals("1", HaoConnect.getString("firstLaunch"));
		assertTrue(welcome.isFinishing());

		// With firstLaunch now "1", this launch must open MainActivity.
		WelcomeActivity again = start(WelcomeActivity.class, null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(next(again) instanceof MainActivity);

		// Left with back during the delay: nothing opens after it.
		ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class).setup();
		left.get().onBackPressed();
		// The screen is torn down before the delay passes; the later idle shows that no start is
		// left pending.
		left.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}
}
