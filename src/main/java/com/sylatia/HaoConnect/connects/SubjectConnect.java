package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.ao;

import java.util.Map;

/**
 * Wrappers for the "subject" routes, covering the full set: columns, add, update, list and detail.
 */
public class SubjectConnect  extends HaoConnect{
	
	public static ao requestColumns(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("subject/columns", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static ao requestAdd(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // add and update are POST, while columns, list and detail are GET.
	    return	request("subject/add", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static ao requestUpdate(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("subject/update", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static ao requestList(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("subject/list", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static ao requestDetail(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("subject/detail", params, METHOD_GET, responseHandler,context);
		
	}
	
}
