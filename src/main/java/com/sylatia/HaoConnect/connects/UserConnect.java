package com.sylatia.HaoConnect.connects;

import android.content.Context;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.Map;

/**
 * Wrappers for the "user" routes: login and logout, verification codes, register and reset,
 * the user's own detail and its updates. All but get_my_detail are POST.
 */
public class UserConnect  extends HaoConnect{
	
	public static RequestHandle requestLogin(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // The login reply's authInfo is stored by the response handler, not here.
	    return	request("user/login", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestLogOut(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("user/logout", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestSendVerifyCode(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // type 0 asks a code to register, type 1 a code to reset the password.
	    return	request("user/send_verify_code", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestCheckVerifyCode(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("user/check_verify_code", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestRegister(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("user/register", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestResetPassword(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("user/reset_password", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestGetMyDetail(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    // get_my_detail is the only read here and goes out as GET.
	    return	request("user/get_my_detail", params, METHOD_GET, responseHandler,context);
		
	}
	
	public static RequestHandle requestUpdate(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("user/update", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestUpdateWithOldpassword(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("user/update_with_oldpassword", params, METHOD_POST, responseHandler,context);
		
	}
	
	public static RequestHandle requestUpdateDeviceToken(Map<String, Object> params,
			HaoResultHttpResponseHandler responseHandler,Context context) {
	    return	request("user/update_device_token", params, METHOD_POST, responseHandler,context);
		
	}
	
	
}
