package com.sylatia.zwaibao.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.connects.UserConnect;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.ActivityStack;
import com.sylatia.zwaibao.base.BaseFragment;
import com.sylatia.zwaibao.ui.action.Navigator;
import com.sylatia.zwaibao.ui.fragment.MessageFragment;
import com.sylatia.zwaibao.ui.fragment.MineFragment;
import com.sylatia.zwaibao.ui.fragment.NeedFragment;
import com.sylatia.zwaibao.ui.fragment.PriceFragment;
import com.sylatia.zwaibao.utils.Definedtypes;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Tab host: demands, quote, messages and mine, in that order. Tabs are numbered from 1.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

	private RadioGroup tabGroup;
	private BaseFragment[] fragments;
	/**
	 * The tab shown now; 0 until the first checkTab.
	 */
	private int currentTab = 0;
	/**
	 * Sent to MessageHandler by PushRegisterCallback once the push registration has answered.
	 */
	Message registerMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().push(this);
		setContentView(R.layout.activity_main);
		tabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
		tabGroup.setOnCheckedChangeListener(this);

		fragments = new BaseFragment[] { new NeedFragment(), new PriceFragment(),
				new MessageFragment(), new MineFragment() };
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (BaseFragment fragment : fragments) {
			transaction.add(R.id.main_content, fragment);
			transaction.hide(fragment);
		}
		transaction.commit();

		registerMessage = new MessageHandler().obtainMessage();
		XGPushManager.registerPush(getApplicationContext(), new PushRegisterCallback(this));

		// Opened from a notification: the push names what to open ("t" type, "v" value).
		// Custom content that was not the expected JSON leaves them out; then nothing more opens.
		if (getIntent().getBooleanExtra("ispush", false)) {
			Definedtypes push = (Definedtypes) getIntent().getSerializableExtra("push");
			Map<String, Object> map = push.getMap();
			if (map.get("t") != null && map.get("v") != null) {
				Navigator.open(this, Integer.parseInt(map.get("t").toString()), map.get("v").toString());
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The fragment views exist only from here on, so the first tab is shown here, once.
		// GuideActivity's "type" is 0 for demands and 1 for quote.
		if (currentTab == 0) {
			checkTab(getIntent().getIntExtra("type", 0) + 1);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HaoConnect.cancelRequest(this);
		ActivityStack.getInstance().pop(this);
	}

	/**
	 * Shows tab (1 demands, 2 quote, 3 messages, 4 mine), checks its button and calls its
	 * onVisible.
	 */
	public void checkTab(int tab) {
		currentTab = tab;
		// Fires onCheckedChanged only when the button changes; it then sees currentTab == tab.
		tabGroup.check(tabGroup.getChildAt(tab - 1).getId());
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			if (i == tab - 1) {
				transaction.show(fragments[i]);
			} else {
				transaction.hide(fragments[i]);
			}
		}
		transaction.commit();
		fragments[tab - 1].onVisible();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int tab = group.indexOfChild(group.findViewById(checkedId)) + 1;
		if (tab != currentTab) {
			checkTab(tab);
		}
	}

	/**
	 * Sends the push token to the server when it is new.
	 */
	class MessageHandler extends Handler {

		final MainActivity activity = MainActivity.this;

		@Override
		public void handleMessage(Message msg) {
			String token = XGPushConfig.getToken(activity);
			// DeviceTokenHandler stores the token once the server has accepted it.
			if (!TextUtils.isEmpty(token) && !token.equals(HaoConnect.getString("deviceToken"))) {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("device_token", token);
				UserConnect.requestUpdateDeviceToken(params, new DeviceTokenHandler(this, token), activity);
			}
		}
	}
}
