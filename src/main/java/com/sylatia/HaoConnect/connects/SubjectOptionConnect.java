/*
 * Wraps five subject_option endpoints as static calls into the inherited HaoConnect request
 * helper. Each method hardcodes one path and HTTP method: GET for columns, list and detail, and
 * POST for add and update. The caller's params, response handler and context pass through
 * unchanged.
 */
package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.Map;

public class SubjectOptionConnect  extends HaoConnect{
	
	public static RequestHandle requestColumns(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("subject_option/columns", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestAdd(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("subject_option/add", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestUpdate(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("subject_option/update", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestList(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // Builds no query itself; whatever keys are in params are handed to request as they are.
	    return	request("subject_option/list", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestDetail(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("subject_option/detail", params, METHOD_GET, responseHandler,context);
		
	}
	
	
	
}
