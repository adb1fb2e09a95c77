/*
 * Sends the main screen's registerMessage to its target on both success and failure of push
 * registration, so the next step runs either way.
 */
package com.sylatia.zwaibao.ui.activity;

import com.tencent.android.tpush.XGIOperateCallback;

class PushRegisterCallback implements XGIOperateCallback {

	final MainActivity activity;
	
	PushRegisterCallback(MainActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onSuccess(Object arg0, int arg1) {

		activity.registerMessage.sendToTarget();
	}

	@Override
	public void onFail(Object arg0, int arg1, String arg2) {

		activity.registerMessage.sendToTarget();
	}

}
