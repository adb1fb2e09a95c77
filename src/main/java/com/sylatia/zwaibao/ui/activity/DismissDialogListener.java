/*
 * Closes the AlertDialog it was built with when the clicked view is tapped.
 */
package com.sylatia.zwaibao.ui.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 关闭后退的dialog
 */

class DismissDialogListener implements View.OnClickListener {

	final ProjectDetailActivity activity;
	final AlertDialog dialog;

	DismissDialogListener(ProjectDetailActivity act,
			AlertDialog dialog) {
		activity = act;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
