/*
 * Maps five demand endpoints onto the inherited HaoConnect request helper. The methods differ only
 * in their path suffix and HTTP method: columns, list and detail use METHOD_GET, while add and
 * update use METHOD_POST. Params, handler and context are forwarded as given, and the
 * RequestHandle comes straight back from request.
 */
package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.Map;

public class DemandConnect  extends HaoConnect{
	
	public static RequestHandle requestColumns(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("demand/columns", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestAdd(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("demand/add", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestUpdate(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // Uses METHOD_POST like requestAdd; no fields are checked or added here, so any required
	    // keys must already be in params.
	    return	request("demand/update", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestList(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("demand/list", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestDetail(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("demand/detail", params, METHOD_GET, responseHandler,context);
		
	}
	
	
}
