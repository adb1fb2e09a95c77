/*
 * Wraps only two records endpoints, a GET for columns and a POST for update, each forwarding
 * params, handler and context to the inherited HaoConnect request helper and returning its
 * RequestHandle.
 */
package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.Map;

public class RecordsConnect  extends HaoConnect{
	
	public static RequestHandle requestColumns(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("records/columns", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestUpdate(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("records/update", params, METHOD_POST, responseHandler,context);
		
	}
	
}
