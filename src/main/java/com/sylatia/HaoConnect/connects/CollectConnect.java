/*
 * Exposes three collect endpoints as static wrappers around the inherited HaoConnect request
 * helper, each supplying a fixed path and HTTP method while forwarding params, handler and context
 * untouched.
 */
package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.Map;

public class CollectConnect  extends HaoConnect{
	
	public static RequestHandle requestColumns(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("collect/columns", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestCollect(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // Unlike the columns and list lookups, this call goes out as METHOD_POST.
	    return	request("collect/collect", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestList(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("collect/list", params, METHOD_GET, responseHandler,context);
		
	}
	
	
	
	
}
