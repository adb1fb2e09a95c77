/*
 * Maps five subject endpoints onto the inherited HaoConnect request helper, one static method per
 * path. Columns, list and detail are sent as METHOD_GET, and add and update as METHOD_POST. In
 * every case params, handler and context are forwarded as given, and request's RequestHandle is
 * returned directly.
 */
package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.Map;

public class SubjectConnect  extends HaoConnect{
	
	public static RequestHandle requestColumns(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("subject/columns", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestAdd(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("subject/add", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestUpdate(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // Same signature and METHOD_POST as requestAdd; only the path string tells the two apart.
	    return	request("subject/update", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestList(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("subject/list", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestDetail(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("subject/detail", params, METHOD_GET, responseHandler,context);
		
	}
	
}
