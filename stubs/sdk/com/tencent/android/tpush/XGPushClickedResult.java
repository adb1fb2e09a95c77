// Stand-in for the Tencent push SDK (com.tencent.android.tpush), which no registry serves; not the real SDK.
package com.tencent.android.tpush;

/**
 * The notification that opened an activity.
 */
public class XGPushClickedResult {
	private final String customContent;

	XGPushClickedResult(String customContent) {
		this.customContent = customContent;
	}

	public String getCustomContent() {
		return customContent;
	}
}
