package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.ao;

import java.util.Map;

/**
 * Wrappers for the "message" routes, built like HeaderImageConnect: a fixed path and method, with
 * everything else passed through to request.
 */
public class MessageConnect  extends HaoConnect{
	
	public static ao requestColumns(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("message/columns", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static ao requestAdd(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // add and update are POST and the three reads are GET, the same split the other connect
	    // classes use.
	    return	request("message/add", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static ao requestUpdate(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("message/update", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static ao requestList(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("message/list", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static ao requestDetail(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("message/detail", params, METHOD_GET, responseHandler,context);
		
	}
	
	
	
	
}
