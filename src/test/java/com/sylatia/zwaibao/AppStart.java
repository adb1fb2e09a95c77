package com.sylatia.zwaibao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app (README): the stand-in API server on 127.0.0.1, the app pointed at it as the
 * hidden server setting does, then the manifest's launcher followed as a first-time user would,
 * printing each screen's visible text. Run it with: mvn -B -ntp test -Dtest=AppStart
 */
public class AppStart extends AppTestCase {

	@Test
	public void start() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity welcome = show(next(launch));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Activity guide = show(next(welcome));
		guide.findViewById(R.id.guide_project).performClick();
		Activity main = next(guide);
		waitFor(() -> visibleText(main.getWindow().getDecorView()).contains("预期费用"));
		show(main);
	}

	private static Activity next(Intent intent) {
		return start(activityClass(intent), intent);
	}

	@SuppressWarnings("unchecked")
	private static Class<Activity> activityClass(Intent intent) {
		try {
			return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	private static Activity show(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		System.out.println(visibleText(activity.getWindow().getDecorView()));
		return activity;
	}
}
