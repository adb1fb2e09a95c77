package com.sylatia.HaoConnect;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Turns a reply into a HaoResult: OK replies go to onSuccess; error replies, and network or parse
 * failures (with an errorStr that says so), go to onFail. The authInfo of a login reply is stored
 * before onSuccess runs.
 */
public class HaoResultHttpResponseHandler extends TextHttpResponseHandler {

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		HaoResult result;
		try {
			result = HaoResult.fromReply(responseString);
		} catch (Exception e) {
			onFail(failure("数据解析失败"));
			return;
		}
		if (!result.isResultsOK()) {
			onFail(result);
			return;
		}
		if (result.find("extraInfo>authInfo>userID") != null) {
			HaoConnect.setCurrentUserInfo(result.findAsString("extraInfo>authInfo>userID"),
					result.findAsString("extraInfo>authInfo>loginTime"),
					result.findAsString("extraInfo>authInfo>checkCode"));
		}
		onSuccess(result);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		onFail(failure("网络连接失败"));
	}

	public void onSuccess(HaoResult result) {
	}

	public void onFail(HaoResult result) {
	}

	private static HaoResult failure(String errorStr) {
		HaoResult result = new HaoResult();
		result.errorCode = -2;
		result.errorStr = errorStr;
		return result;
	}
}
