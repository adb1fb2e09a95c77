// Stand-in for the Tencent push SDK (com.tencent.android.tpush), which no registry serves; not the real SDK.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

	/**
	 * The token this device got at registration, "" before it registered.
	 */
	public static String getToken(Context context) {
		return XGPushManager.preferences(context).getString("token", "");
	}
}
