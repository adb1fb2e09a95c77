// Stand-in for the Tencent push SDK (com.tencent.android.tpush), which no registry serves; not the real SDK.
// It registers the device with a token of its own and shows notifications locally; no push server is reached.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {
	/** Extra that a notification's tap puts on the launch intent: its custom content. */
	static final String CLICKED_CONTENT = "xg_clicked_custom_content";

	static XGPushNotifactionCallback notifactionCallback;

	static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
	}

	/**
	 * Gives this device a token once and keeps it; the callback gets the token.
	 */
	public static void registerPush(Context context, XGIOperateCallback callback) {
		String token = XGPushConfig.getToken(context);
		if (token.length() == 0) {
			token = UUID.randomUUID().toString().replace("-", "");
			preferences(context).edit().putString("token", token).apply();
		}
		callback.onSuccess(token, 0);
	}

	public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
		notifactionCallback = callback;
	}

	/**
	 * The click result when the activity was opened from a notification, else null. It is given
	 * once per opening.
	 */
	public static XGPushClickedResult onActivityStarted(Activity activity) {
		String content = activity.getIntent().getStringExtra(CLICKED_CONTENT);
		if (content == null) {
			return null;
		}
		activity.getIntent().removeExtra(CLICKED_CONTENT);
		return new XGPushClickedResult(content);
	}
}
