/*
 * Receives the JSON reply of an avatar upload and, when it carries a "urlPreview" value, hands
 * that value to the user-info screen as its new "head_img" field. The start, progress and failure
 * callbacks only delegate to the base handler.
 */
package com.sylatia.zwaibao.ui.activity;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadHandler extends JsonHttpResponseHandler {

	final UserInfoActivity activity;
	
	AvatarUploadHandler(UserInfoActivity act)
	{
		activity = act;
	}
	@Override
	public void onStart() {
		// called before request is started
		super.onStart();
	}


	@Override
	public void onProgress(long bytesWritten, long totalSize) {

		super.onProgress(bytesWritten, totalSize);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// A reply without "urlPreview" makes get throw JSONException, which is only printed, so no
		// field update is made.
		try {
			String headImg = response.get("urlPreview").toString();

			if (headImg != null) {
				activity.updateUserField("head_img", headImg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable e) {
		super.onFailure(statusCode, headers, responseBody, e);
	}

}
