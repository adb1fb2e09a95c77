package com.sylatia.HaoConnect.library;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.sylatia.HaoConnect.HaoConnect;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Uploads a file as the multipart field "file". The reply is plain JSON, not a HaoResult reply:
 * {"urlPreview": url of the stored file}.
 */
public class HaoQiNiu {

	public static RequestHandle requestUploadToQiNiuWithFile(File file,
			JsonHttpResponseHandler responseHandler, Context context) {
		RequestParams params = new RequestParams();
		try {
			params.put("file", file);
		} catch (FileNotFoundException e) {
			// Sent without the file; the reply then has no "urlPreview".
			e.printStackTrace();
		}
		return HaoConnect.post("qiniu/upload", params, responseHandler, context);
	}
}
