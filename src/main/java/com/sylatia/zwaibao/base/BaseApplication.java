package com.sylatia.zwaibao.base;

import android.app.Application;
import android.content.pm.PackageManager;

import com.sylatia.zwaibao.R;

/**
 * The app's settings that AppContext reads while it starts: the API key, whether push is on, and
 * the version shown in the settings screen.
 */
public class BaseApplication extends Application {

	public String getAppKey() {
		return getString(R.string.app_key);
	}

	public boolean isPushEnabled() {
		return getResources().getBoolean(R.bool.push_enabled);
	}

	public String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
