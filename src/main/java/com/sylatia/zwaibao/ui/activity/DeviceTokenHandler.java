/*
 * Stores a push device token as current only after the server confirms its registration, so a
 * failed request leaves the stored token unchanged.
 */
package com.sylatia.zwaibao.ui.activity;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

class DeviceTokenHandler extends HaoResultHttpResponseHandler {

	/**
	 * The token that was sent, kept so the success callback can store it.
	 */
	final String token;
	final MainActivity.MessageHandler registrar;

	DeviceTokenHandler(MainActivity.MessageHandler registrar, String token) {
		this.registrar = registrar;
		this.token = token;
	}

	/**
	 * 注册设备Token成功后保存当前设备Token
	 */
	@Override
	public void onSuccess(HaoResult result) {

		HaoConnect.setCurrentDeviceToken(token);
	}
}
