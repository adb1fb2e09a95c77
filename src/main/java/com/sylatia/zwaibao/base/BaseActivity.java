/*
 * Base activity that registers each instance in ActivityStack on create and removes it on destroy.
 * It builds the loading dialog, then inflates the subclass layout and calls initView in that
 * order. On destroy it also cancels pending HaoConnect requests tied to the activity.
 */
package com.sylatia.zwaibao.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.zwaibao.app.ActivityStack;
import com.sylatia.zwaibao.view.LoadingDialog;

public abstract class BaseActivity extends Activity {
	public LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().push(this);
		// Created before setContentView and initView, so subclasses can already use it inside
		// initView.
		this.loadingDialog = new LoadingDialog(this);
		setContentView(getLayoutId());
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		//取消键盘自动弹出
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HaoConnect.cancelRequest(this);
		ActivityStack.getInstance().pop(this);
		
	}

	public abstract void initView();

	public abstract int getLayoutId();

	public void showToast(String message) {

		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		
	}

}
