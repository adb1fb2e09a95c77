package com.sylatia.zwaibao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiServer;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoUtility;
import com.sylatia.HaoConnect.connects.UserConnect;
import com.sylatia.zwaibao.app.AppContext;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app from its manifest against the stand-in API server on this machine, as the hidden
 * server setting ("url" = "test") points it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	public static final String USER = "13800000000";
	public static final String PASSWORD = "123456";

	@Before
	public void useStandInServer() {
		ApiServer.start(8790);
		HaoConnect.putString("url", "test");
	}

	/** Runs the main looper until the condition holds (replies arrive on other threads). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Signs in through the login route, as LoginActivity does. */
	public static void login(String telephone, String password) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("telephone", telephone);
		params.put("password", HaoUtility.encodeMD5String(password));
		UserConnect.requestLogin(params, new com.sylatia.HaoConnect.HaoResultHttpResponseHandler() {
		}, AppContext.getInstance());
		waitFor(() -> !AppContext.getInstance().getUserId().isEmpty());
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The activity the given one started last, built and shown. */
	public static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no activity started", intent != null);
		try {
			return (Activity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The text a person sees on the view tree, one piece per line. */
	public static String visibleText(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
