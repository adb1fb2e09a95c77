/*
 * Wraps four access_time endpoints as static calls that forward to the inherited request helper of
 * HaoConnect. Each method fixes only the path suffix and the HTTP method constant. The caller's
 * params map, response handler and Android context pass through unchanged, and the returned
 * RequestHandle is whatever request gives back.
 */
package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.Map;

public class AccessTimeConnect  extends HaoConnect{
	
	public static RequestHandle requestColumns(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("access_time/columns", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestAdd(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // The only call in this class that uses METHOD_POST; the other three send METHOD_GET.
	    return	request("access_time/add", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestList(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("access_time/list", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestDetail(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("access_time/detail", params, METHOD_GET, responseHandler,context);
		
	}
	
	
}
