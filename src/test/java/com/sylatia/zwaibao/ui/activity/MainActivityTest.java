/*
 * Checks what MainActivity shows and opens: the tab picked from the guide, checkTab showing and
 * reloading a tab, launches from a push notification through WelcomeActivity, and saving the push
 * token. shown finds the one visible tab fragment and fails if two are visible. The push tests
 * post a real notification, take the intent saved in its contentIntent, start WelcomeActivity with
 * it, and idle the main looper for 2 seconds before taking the activity it started.
 */
package com.sylatia.zwaibao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Adapter;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.connects.MessageConnect;
import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.base.BaseTitleListFragment;
import com.sylatia.zwaibao.ui.fragment.MessageFragment;
import com.sylatia.zwaibao.ui.fragment.NeedFragment;
import com.sylatia.zwaibao.ui.fragment.PriceFragment;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.Test;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class MainActivityTest extends AppTestCase {

	/** The one tab fragment not hidden. */
	static Fragment shown(MainActivity main) {
		// Stays null if every fragment is hidden.
		Fragment shown = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (!f.isHidden()) {
				assertNull("two tabs shown", shown);
				shown = f;
			}
		}
		return shown;
	}

	@Test
	public void guideChoicesOpenDemandsOrQuoteTab() {
		GuideActivity guide = start(GuideActivity.class, null);
		guide.findViewById(R.id.guide_project).performClick();
		// guide_project leads to the demands tab (NeedFragment), and guide_zwb to the quote tab
		// (PriceFragment).
		assertTrue(shown((MainActivity) next(guide)) instanceof NeedFragment);
		guide = start(GuideActivity.class, null);
		guide.findViewById(R.id.guide_zwb).performClick();
		assertTrue(shown((MainActivity) next(guide)) instanceof PriceFragment);
	}

	@Test
	public void checkTabShowsTheTabAndReloadsIt() {
		MainActivity main = start(MainActivity.class, new Intent());
		login(USER, PASSWORD);
		String content = "你好" + System.nanoTime();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("receiver_id", "1");
		params.put("content", content);
		// Sends a message to user 1 after the screen is built, so the message tab can only show it
		// if it reloads.
		ProjectDetailActivityTest.call(h -> MessageConnect.requestAdd(params, h, main));

		main.checkTab(3);
		// The list read here is the third fragment the manager holds.
		Fragment messages = main.getSupportFragmentManager().getFragments().get(2);
		Adapter rows = ((BaseTitleListFragment) messages).listView.getRefreshableView().getAdapter();
		// Null items are skipped. The wait ends only when a row's latestNews equals the text just
		// sent.
		waitFor(() -> {
			for (int i = 0; i < rows.getCount(); i++) {
				if (rows.getItem(i) != null && content.equals(((HaoResult) rows.getItem(i)).find("latestNews"))) {
					return true;
				}
			}
			return false;
		});
		assertTrue(shown(main) instanceof MessageFragment);
	}

	@Test
	public void pushOpenedStartOpensTheNamedDemandOrJustTheMainScreen() {
		Context app = AppContext.getInstance();
		// With firstLaunch set to "1", WelcomeActivity starts MainActivity rather than the guide.
		HaoConnect.putString("firstLaunch", "1");
		// With custom content t = "1" and v = "1", MainActivity must start ProjectDetailActivity
		// with id "1".
		new XGNotifaction(app, 7, "新需求", "有新需求", "{\"t\":\"1\",\"v\":\"1\"}").doNotify();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent tap = shadowOf(shadowOf(manager).getNotification(7).contentIntent).getSavedIntent();

		WelcomeActivity welcome = start(WelcomeActivity.class, tap);
		// Two seconds of looper time let WelcomeActivity's delayed start run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		MainActivity main = (MainActivity) next(welcome);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("id"));

		// Custom content that is not JSON, or lacks "t": the main screen opens on its first tab, and
		// nothing else.
		for (String content : new String[] { "not json", "{\"v\":\"1\"}" }) {
			new XGNotifaction(app, 8, "新需求", "有新需求", content).doNotify();
			welcome = start(WelcomeActivity.class, shadowOf(shadowOf(manager).getNotification(8).contentIntent).getSavedIntent());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			main = (MainActivity) next(welcome);
			assertNull(shadowOf(main).getNextStartedActivity());
			assertTrue(shown(main) instanceof NeedFragment);
		}
	}

	@Test
	public void pushTokenIsSavedOnceTheServerAcceptsIt() {
		MainActivity main = start(MainActivity.class, new Intent());
		// The token from the push SDK must not be empty. The wait ends once MainActivity has
		// stored it as "deviceToken".
		String token = XGPushConfig.getToken(main);
		assertFalse(token.isEmpty());
		waitFor(() -> token.equals(HaoConnect.getString("deviceToken")));
	}
}
