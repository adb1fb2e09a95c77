/*
 * Push notification callback that shows each incoming notification unchanged by calling doNotify,
 * without filtering or altering it.
 */
package com.sylatia.zwaibao.app;

import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushNotifactionCallback;

class PushNotifyCallback implements XGPushNotifactionCallback{
	final AppContext appContext;
	PushNotifyCallback(AppContext  appContext){
		this.appContext=appContext;
	}
	
	@Override
	public void handleNotify(XGNotifaction notification) {
			notification.doNotify();
	}
}
