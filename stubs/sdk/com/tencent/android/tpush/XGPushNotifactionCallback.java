// Stand-in for the Tencent push SDK (com.tencent.android.tpush), which no registry serves; not the real SDK.
package com.tencent.android.tpush;

/**
 * Receives each notification that arrives, before it is shown.
 */
public interface XGPushNotifactionCallback {
	void handleNotify(XGNotifaction notification);
}
