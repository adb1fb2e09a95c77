/*
 * Maps five header_image endpoints onto the inherited HaoConnect request helper. Reads (columns,
 * list, detail) use METHOD_GET and writes (add, update) use METHOD_POST. Params, handler and
 * context are forwarded untouched, and the RequestHandle from request is returned.
 */
package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.Map;

public class HeaderImageConnect  extends HaoConnect{
	
	public static RequestHandle requestColumns(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("header_image/columns", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestAdd(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("header_image/add", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestUpdate(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // Same argument shape and METHOD_POST as requestAdd; only the path string differs between
	    // the two calls.
	    return	request("header_image/update", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestList(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("header_image/list", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestDetail(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // Returns with the handle from request; the response reaches the caller through
	    // responseHandler rather than through this return value.
	    return	request("header_image/detail", params, METHOD_GET, responseHandler,context);
		
	}
	
	
}
