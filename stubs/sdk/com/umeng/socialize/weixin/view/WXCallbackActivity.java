// Stand-in for Umeng's WeChat callback activity (com.umeng.socialize.weixin.view), which no registry
// serves; not the real SDK. No WeChat sign-in or sharing service is reached: the callback closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
