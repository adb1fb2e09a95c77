/*
 * Takes a telephone number, checks its form and asks UserConnect to send a verify code to it,
 * together with the type from the intent; RegisterResultHandler handles the reply. When request
 * 1001 comes back with RESULT_OK, this screen also returns RESULT_OK and closes, so the whole
 * chain of screens unwinds.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sylatia.HaoConnect.connects.UserConnect;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleActivity;

/**
 * First step of register (type 0) and forgotten password (type 1): the telephone the code goes to.
 */
public class RegisterActivity extends BaseTitleActivity {
	EditText telephoneEdit;
	int type;

	@Override
	public int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	public void initView() {
		super.initView();
		// A missing type extra defaults to 0, register; any other value gets the
		// forgotten-password title.
		type = getIntent().getIntExtra("type", 0);
		setTitle2(type == 0 ? "注册" : "找回密码");
		telephoneEdit = (EditText) findViewById(R.id.telephone_edit);
		findViewById(R.id.next_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.next_btn:
			String telephone = telephoneEdit.getText().toString();
			// Exactly eleven digits with no spaces or plus sign: 12345678901 passes, while 123
			// 4567 8901 and +8612345678901 fail.
			if (!telephone.matches("\\d{11}")) {
				showToast("请输入正确的手机号");
			} else {
				params.clear();
				params.put("telephone", telephone);
				params.put("type", type);
				UserConnect.requestSendVerifyCode(params, new RegisterResultHandler(this), this);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1001: the code screen (and the password screen after it) finished the job.
		if (requestCode == 1001 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
