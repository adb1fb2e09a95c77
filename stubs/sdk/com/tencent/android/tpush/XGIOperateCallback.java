// Stand-in for the Tencent push SDK (com.tencent.android.tpush), which no registry serves; not the real SDK.
package com.tencent.android.tpush;

/**
 * Answer to a push registration: data is the device token on success.
 */
public interface XGIOperateCallback {
	void onSuccess(Object data, int flag);

	void onFail(Object data, int errCode, String msg);
}
