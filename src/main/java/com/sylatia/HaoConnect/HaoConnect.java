package com.sylatia.HaoConnect;

import android.content.Context;
import android.content.SharedPreferences;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.sylatia.zwaibao.R;

import java.util.Map;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.message.BasicHeader;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Base of the connect classes. Sends requests to the API server chosen by the "url" setting, with
 * the app key and the stored login and device token as headers, and keeps the settings in
 * SharedPreferences. init must run before anything else here.
 */
public class HaoConnect {

	public static final String METHOD_GET = "get";
	public static final String METHOD_POST = "post";

	private static AsyncHttpClient client;
	private static Context appContext;
	private static String appKey;

	public static void init(Context context, String key) {
		appContext = context.getApplicationContext();
		appKey = key;
		client = new AsyncHttpClient() {
			// AsyncHttpClient runs all requests in one shared HttpContext, where HttpClient keeps the
			// connection of the request in flight; concurrent requests then read each other's
			// (possibly released) connection. Each request gets its own context over the shared one.
			@Override
			protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
					HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
					Context context) {
				return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest,
						contentType, responseHandler, context);
			}
		};
	}

	/**
	 * GET sends params as the query, POST as a form. Values go out as their toString(). The request
	 * is tagged with context, so cancelRequest(context) stops it.
	 */
	public static RequestHandle request(String path, Map<String, Object> params, String method,
			HaoResultHttpResponseHandler responseHandler, Context context) {
		RequestParams requestParams = new RequestParams();
		if (params != null) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (entry.getValue() != null) {
					requestParams.put(entry.getKey(), entry.getValue().toString());
				}
			}
		}
		if (METHOD_POST.equals(method)) {
			return post(path, requestParams, responseHandler, context);
		}
		return client.get(context, getUrl(path), getHeaders(), requestParams, responseHandler);
	}

	/**
	 * Posts params to path with the same base URL and headers as request. HaoQiNiu uses it for the
	 * multipart upload.
	 */
	public static RequestHandle post(String path, RequestParams params,
			ResponseHandlerInterface responseHandler, Context context) {
		return client.post(context, getUrl(path), getHeaders(), params, null, responseHandler);
	}

	public static void cancelRequest(Context context) {
		client.cancelRequests(context, true);
	}

	/**
	 * Returns "" for a key that was never stored.
	 */
	public static String getString(String key) {
		return getPreferences().getString(key, "");
	}

	public static void putString(String key, String value) {
		getPreferences().edit().putString(key, value).commit();
	}

	public static void setCurrentUserInfo(String userID, String loginTime, String checkCode) {
		putString("userID", userID);
		putString("loginTime", loginTime);
		putString("checkCode", checkCode);
	}

	public static void setCurrentDeviceToken(String token) {
		putString("deviceToken", token);
	}

	private static SharedPreferences getPreferences() {
		return appContext.getSharedPreferences("HaoConnect", Context.MODE_PRIVATE);
	}

	// "test" selects the test server; "normal" or an empty setting selects the normal one.
	private static String getUrl(String path) {
		int base = "test".equals(getString("url")) ? R.string.api_url_test : R.string.api_url_normal;
		return appContext.getString(base) + path;
	}

	private static Header[] getHeaders() {
		return new Header[] {
				new BasicHeader("Appkey", appKey),
				new BasicHeader("Userid", getString("userID")),
				new BasicHeader("Logintime", getString("loginTime")),
				new BasicHeader("Checkcode", getString("checkCode")),
				new BasicHeader("Devicetoken", getString("deviceToken")) };
	}
}
