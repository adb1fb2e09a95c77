/*
 * Exposes four sys_msg endpoints through the inherited HaoConnect request helper. Columns and list
 * use METHOD_GET, add and update use METHOD_POST, and params, handler and context are forwarded
 * unchanged.
 */
package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.Map;

public class SysMsgConnect  extends HaoConnect{
	
	public static RequestHandle requestColumns(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("sys_msg/columns", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestAdd(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("sys_msg/add", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestUpdate(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // Shares requestAdd's POST form; the two differ only in the path string.
	    return	request("sys_msg/update", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestList(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // Returns the RequestHandle from request directly; the response itself arrives later
	    // through responseHandler.
	    return	request("sys_msg/list", params, METHOD_GET, responseHandler,context);
		
	}
	
	
	
	
}
