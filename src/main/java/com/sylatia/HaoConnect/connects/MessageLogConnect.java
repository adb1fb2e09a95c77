package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.Map;

/**
 * Wrappers for the "message_log" routes: the list, marking one entry read and the unread count.
 */
public class MessageLogConnect  extends HaoConnect{
	
	public static RequestHandle requestList(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // list and unlooknum are reads and go out as GET, update goes out as POST.
	    return	request("message_log/list", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestUpdate(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("message_log/update", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestUnlooknum(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("message_log/unlooknum", params, METHOD_GET, responseHandler,context);
		
	}
	
	
}
