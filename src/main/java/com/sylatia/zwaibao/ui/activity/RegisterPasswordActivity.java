/*
 * Takes the new password twice and checks it with PasswordValidator and for a match. It then sends
 * the telephone, the code from the intent and the MD5 of the password. Type 0 calls
 * requestRegister with RegisterPasswordResultHandler; any other type calls requestResetPassword
 * with ChangePasswordResultHandler.
 */
package com.sylatia.zwaibao.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylatia.HaoConnect.HaoUtility;
import com.sylatia.HaoConnect.connects.UserConnect;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleActivity;
import com.sylatia.zwaibao.utils.PasswordValidator;

/**
 * Last step: the password, which registers (type 0) or resets it (type 1).
 */
public class RegisterPasswordActivity extends BaseTitleActivity {
	private String telephone;
	private String code;
	private int type;
	private EditText passwordEdit;
	private EditText confirmEdit;

	@Override
	public int getLayoutId() {
		return R.layout.activity_register_password;
	}

	@Override
	public void initView() {
		super.initView();
		setTitle2("设置密码");
		telephone = getIntent().getStringExtra("telephone");
		code = getIntent().getStringExtra("code");
		type = getIntent().getIntExtra("type", 0);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		confirmEdit = (EditText) findViewById(R.id.confirm_password_edit);
		findViewById(R.id.submit_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.submit_btn:
			String password = passwordEdit.getText().toString();
			// Format is checked before the match, so a five-character password shows the format
			// toast even when the two fields differ.
			if (!PasswordValidator.isValidPassword(password)) {
				showToast("密码为6-16位字母或数字");
			} else if (!password.equals(confirmEdit.getText().toString())) {
				showToast("两次输入的密码不一致");
			} else {
				params.clear();
				params.put("telephone", telephone);
				params.put("code", code);
				// The typed password is not put in params; only its MD5 string from
				// HaoUtility.encodeMD5String is.
				params.put("password", HaoUtility.encodeMD5String(password));
				// Both calls get the same three params; only the endpoint and the handler depend
				// on type.
				if (type == 0) {
					UserConnect.requestRegister(params, new RegisterPasswordResultHandler(this), this);
				} else {
					UserConnect.requestResetPassword(params, new ChangePasswordResultHandler(this), this);
				}
			}
			break;
		}
	}
}
