/*
 * Shows where the code was sent and lets the user resend it or submit it, while SmsObserver
 * watches the SMS provider and can fill the code field. Resend and check both go to UserConnect
 * with the telephone and type from the intent, and RegisterCodeResultHandler and
 * RegisterCodeNextHandler handle the replies. The observer is registered in initView and must be
 * unregistered in onDestroy.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylatia.HaoConnect.connects.UserConnect;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleActivity;
import com.sylatia.zwaibao.ui.action.SmsObserver;

/**
 * Second step: the code sent to the telephone, typed in or filled from the SMS by SmsObserver.
 */
public class RegisterCodeActivity extends BaseTitleActivity {
	String telephone;
	int type;
	EditText codeEdit;
	private TextView sentInfoText;
	private SmsObserver smsObserver;

	@Override
	public int getLayoutId() {
		return R.layout.activity_register_code;
	}

	@Override
	public void initView() {
		super.initView();
		setTitle2("输入验证码");
		telephone = getIntent().getStringExtra("telephone");
		// A missing type extra defaults to 0; the same value is sent with both resend and check.
		type = getIntent().getIntExtra("type", 0);
		codeEdit = (EditText) findViewById(R.id.code_edit);
		sentInfoText = (TextView) findViewById(R.id.sent_info_text);
		findViewById(R.id.resend_btn).setOnClickListener(this);
		findViewById(R.id.next_btn).setOnClickListener(this);
		// The previous screen has already sent the code.
		showSentInfo(telephone);
		smsObserver = new SmsObserver(this, new Handler(), codeEdit);
		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
	}

	final void showSentInfo(String telephone) {
		sentInfoText.setText("验证码已发送至" + telephone);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.resend_btn:
			params.clear();
			params.put("telephone", telephone);
			params.put("type", type);
			UserConnect.requestSendVerifyCode(params, new RegisterCodeResultHandler(this), this);
			break;
		case R.id.next_btn:
			String code = codeEdit.getText().toString();
			// Only an empty code is refused here; whether the code is right is left to the
			// server's check.
			if (code.length() == 0) {
				showToast("请输入验证码");
			} else {
				params.clear();
				params.put("telephone", telephone);
				params.put("code", code);
				params.put("type", type);
				UserConnect.requestCheckVerifyCode(params, new RegisterCodeNextHandler(this), this);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1002: the password screen finished the job.
		if (requestCode == 1002 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration from initView, so the content resolver stops calling an observer
		// that writes into this finished screen.
		getContentResolver().unregisterContentObserver(smsObserver);
	}
}
