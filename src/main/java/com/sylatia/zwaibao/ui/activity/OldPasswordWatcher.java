package com.sylatia.zwaibao.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks ChangePasswordActivity's submit button after every edit. NewPasswordWatcher and
 * ConfirmPasswordWatcher do the same for the other two fields.
 */
class OldPasswordWatcher implements TextWatcher {

	final ChangePasswordActivity activity;

	OldPasswordWatcher(ChangePasswordActivity act) {
		activity = act;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.updateSubmitState();
	}
}
