/*
 * Adds nothing to OldPasswordWatcher; it is that watcher under another type.
 */
package com.sylatia.zwaibao.ui.activity;

class ConfirmPasswordWatcher extends OldPasswordWatcher {

	ConfirmPasswordWatcher(ChangePasswordActivity act) {
		super(act);
	}
}
