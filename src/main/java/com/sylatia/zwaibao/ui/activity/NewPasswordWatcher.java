/*
 * Inherits OldPasswordWatcher unchanged: each edit re-checks ChangePasswordActivity's submit
 * button.
 */
package com.sylatia.zwaibao.ui.activity;

class NewPasswordWatcher extends OldPasswordWatcher {

	NewPasswordWatcher(ChangePasswordActivity act) {
		super(act);
	}
}
