/*
 * On each click, appends "L" to the login screen's key sequence, then has the screen check the
 * sequence.
 */
package com.sylatia.zwaibao.ui.activity;

import android.view.View;

class LoginKeyLeftListener implements View.OnClickListener {

	final LoginActivity activity;
	
	LoginKeyLeftListener(LoginActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
        activity.keySequence += "L";
        activity.verifyKeySequence();
	}
}
