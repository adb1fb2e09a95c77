/*
 * Change-password form. Each of the three inputs gets a watcher built with this activity, and
 * updateSubmitState enables the submit button only when all three hold text. On submit, onClick
 * checks the formats and that the two new entries match, then sends MD5 hashes of the old and new
 * passwords through UserConnect, with ChangePasswordHandler taking the reply.
 */
package com.sylatia.zwaibao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sylatia.HaoConnect.HaoUtility;
import com.sylatia.HaoConnect.connects.UserConnect;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleActivity;
import com.sylatia.zwaibao.utils.PasswordValidator;

public class ChangePasswordActivity extends BaseTitleActivity {
	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private Button submitButton;

	@Override
	public int getLayoutId() {
		return R.layout.activity_change_password;
	}

	@Override
	public void initView() {
		super.initView();
		setTitle2("修改密码");
		oldPasswordInput = (EditText) findViewById(R.id.old_password_text);
		newPasswordInput = (EditText) findViewById(R.id.new_password_text);
		confirmPasswordInput = (EditText) findViewById(R.id.new_again_password_text);
		oldPasswordInput.addTextChangedListener(new OldPasswordWatcher(this));
		newPasswordInput.addTextChangedListener(new NewPasswordWatcher(this));
		confirmPasswordInput
				.addTextChangedListener(new ConfirmPasswordWatcher(this));
		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
	}

	/**
	 * Package-private so classes in this package can call it. The button turns white and enabled
	 * when every field is non-empty, and grey and disabled otherwise; until the first call it
	 * keeps its layout state.
	 */
	final void updateSubmitState() {
		if (oldPasswordInput.getText().length()!=0 && newPasswordInput.getText().length()!=0
				&& confirmPasswordInput.getText().length()!=0) {
			submitButton.setTextColor(getResources().getColor(R.color.white));
			submitButton.setEnabled(true);
		}else{
			submitButton.setEnabled(false);
			submitButton.setTextColor(getResources().getColor(R.color.lightGrayColor));
		}
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.submit_btn:
			// The checks run in order and only the first failure is shown: old format, then new
			// format, then whether the two new entries are equal.
			if (!PasswordValidator.isValidPassword(oldPasswordInput.getText().toString())) {
				showToast("您的旧密码格式不正确");
			} else if (!PasswordValidator.isValidPassword(newPasswordInput.getText()
					.toString())) {
				showToast("您的新密码格式不正确");
			} else if (!newPasswordInput
					.getText()
					.toString()
					.equals(confirmPasswordInput.getText().toString())) {
				showToast("您输入的两次新密码不一致，请重新输入");
			} else {
				// params is the shared base map, cleared so no keys from an earlier request
				// remain. Only the two hashes are sent; the confirmation entry is not.
				params.clear();
				params.put("oldpassword",
						HaoUtility.encodeMD5String(oldPasswordInput.getText()
								.toString()));
				params.put("newpassword",
						HaoUtility.encodeMD5String(newPasswordInput.getText()
								.toString()));
				UserConnect.requestUpdateWithOldpassword(params,new ChangePasswordHandler(this), this);
			}
			break;
		default:
			break;
		}
	}
}
