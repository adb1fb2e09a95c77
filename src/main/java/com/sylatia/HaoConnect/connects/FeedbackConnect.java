/*
 * Exposes four feedback endpoints as static wrappers over the inherited HaoConnect request helper;
 * each fixes a path and HTTP method and forwards params, handler and context unchanged.
 */
package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.Map;

public class FeedbackConnect  extends HaoConnect{
	
	public static RequestHandle requestColumns(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("feedback/columns", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestAdd(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // The only POST in this class; columns, list and detail are sent as METHOD_GET.
	    return	request("feedback/add", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestList(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("feedback/list", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestDetail(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // Returns request's RequestHandle directly, which the caller may keep in order to cancel
	    // the call.
	    return	request("feedback/detail", params, METHOD_GET, responseHandler,context);
		
	}
	
	
}
