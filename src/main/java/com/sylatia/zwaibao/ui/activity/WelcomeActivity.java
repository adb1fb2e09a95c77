package com.sylatia.zwaibao.ui.activity;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseActivity;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.util.HashMap;
import java.util.Map;

public class WelcomeActivity extends BaseActivity {

	 private Handler handler=new WelcomeHandler(this);
	boolean fromPush=false;
	Map<String, Object> pushParams=new HashMap<String, Object>();
	@Override
	protected void onResume() {
		super.onResume();
		// Reset on every resume, so an ordinary resume is not treated as opened from a
		// notification.
		fromPush=false;
		// 通过推送通知打开时，读取推送的自定义内容
		XGPushClickedResult result = XGPushManager.onActivityStarted(WelcomeActivity.this);
		// The result is non-null only when the page was opened from a push notification.
		if (result != null) {
			fromPush=true;
			Gson gson=new Gson();
			String content=result.getCustomContent();
			try {
				JsonObject jsonObject=gson.fromJson(content,JsonObject.class);
				// The custom content is expected as JSON with "v" and "t". Other content is only
				// logged, and pushParams does not get the keys it lacks.
				pushParams.put("v",jsonObject.get("v").getAsString());
				pushParams.put("t",jsonObject.get("t").getAsString());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void initView() {
		// Keeps the splash screen for 2000 ms. WelcomeHandler receives message 0.
		handler.sendEmptyMessageDelayed(0, 2000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Left before the delay ended: nothing opens after it.
		handler.removeMessages(0);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_welcome;
	}


	
	
}
