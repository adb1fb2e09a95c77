/*
 * Login screen: it checks the phone and password fields, sends the phone with the MD5 digest of
 * the password through UserConnect, and opens RegisterActivity to register or to reset a password.
 * The hidden left and right areas have their own listeners, and keySequence and verifyKeySequence
 * turn their taps into the hidden server setting.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sylatia.HaoConnect.HaoUtility;
import com.sylatia.HaoConnect.connects.UserConnect;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleActivity;

public class LoginActivity extends BaseTitleActivity {
	/**
	 * Taps on the hidden left (L) and right (R) areas that open the server setting.
	 */
	private static final String HIDDEN_KEY_SEQUENCE = "LLRRLR";

	private EditText telephoneEdit;
	private EditText passwordEdit;
	/**
	 * Package-private, so the key listener classes of this package can reach it.
	 */
	String keySequence = "";

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	public void initView() {
		super.initView();
		setTitle2("登录");
		telephoneEdit = (EditText) findViewById(R.id.telephone_edit);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.register_text).setOnClickListener(this);
		findViewById(R.id.forget_password_text).setOnClickListener(this);
		findViewById(R.id.login_key_left).setOnClickListener(new LoginKeyLeftListener(this));
		findViewById(R.id.login_key_right).setOnClickListener(new LoginKeyRightListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.login_btn:
			String telephone = telephoneEdit.getText().toString();
			String password = passwordEdit.getText().toString();
			// Both fields must be non-empty; nothing is trimmed, so an entry of only spaces still
			// goes out.
			if (telephone.length() == 0 || password.length() == 0) {
				showToast("请输入手机号和密码");
			} else {
				loadingDialog.showLoading();
				// params is shared by the activity, and clearing it drops keys that an earlier
				// request left in it.
				params.clear();
				params.put("telephone", telephone);
				// The server gets the MD5 hex digest, not the typed password.
				params.put("password", HaoUtility.encodeMD5String(password));
				UserConnect.requestLogin(params, new LoginHandler(this), this);
			}
			break;
		case R.id.register_text:
			// type 0: register, type 1: forgotten password.
			startActivityForResult(new Intent(this, RegisterActivity.class).putExtra("type", 0), 1000);
			break;
		case R.id.forget_password_text:
			startActivityForResult(new Intent(this, RegisterActivity.class).putExtra("type", 1), 1000);
			break;
		}
	}

	/**
	 * Opens the hidden server setting when the taps match the sequence; a tap that leaves the
	 * sequence starts over.
	 */
	final void verifyKeySequence() {
		if (keySequence.equals(HIDDEN_KEY_SEQUENCE)) {
			// Cleared before opening, so coming back to this screen needs the whole sequence
			// again.
			keySequence = "";
			startActivity(new Intent(this, HiddenSettingActivity.class));
		} else if (!HIDDEN_KEY_SEQUENCE.startsWith(keySequence)) {
			// E.g. "LLRL" is no prefix of "LLRRLR", so it is cleared, and the L that broke it does
			// not count as the start of a new sequence.
			keySequence = "";
		}
	}
}
