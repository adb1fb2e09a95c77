/*
 * On each click, appends "R" to the login screen's key sequence, then has the screen check it.
 */
package com.sylatia.zwaibao.ui.activity;

import android.view.View;

class LoginKeyRightListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginKeyRightListener(LoginActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.keySequence += "R";
		activity.verifyKeySequence();
	}
}
