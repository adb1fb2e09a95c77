package com.sylatia.zwaibao.app;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The activities between their onCreate and onDestroy, so that exitApp can finish them all.
 */
public class ActivityStack {
	private static final ActivityStack instance = new ActivityStack();
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance() {
		return instance;
	}

	public void push(Activity activity) {
		activities.add(activity);
	}

	public void pop(Activity activity) {
		activities.remove(activity);
	}

	public void exitApp() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
