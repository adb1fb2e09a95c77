/*
 * Wraps six demand_reply endpoints as static calls into the inherited HaoConnect request helper.
 * Columns, list, myreply and detail go out as METHOD_GET; add and update go out as METHOD_POST.
 * Each method forwards the caller's params, response handler and context unchanged and returns the
 * RequestHandle produced by request.
 */
package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.Map;

public class DemandReplyConnect  extends HaoConnect{
	
	public static RequestHandle requestColumns(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("demand_reply/columns", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestAdd(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("demand_reply/add", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestUpdate(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("demand_reply/update", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestList(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("demand_reply/list", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestMyreply(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // Unlike requestList, this targets the myreply path; both are GET calls taking the same
	    // parameter shape, so only the path tells them apart.
	    return	request("demand_reply/myreply", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestDetail(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("demand_reply/detail", params, METHOD_GET, responseHandler,context);
		
	}
	
	
	
}
