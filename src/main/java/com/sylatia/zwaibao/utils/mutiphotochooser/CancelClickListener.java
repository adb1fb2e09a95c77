/*
 * A click cancels the album list: it sets RESULT_CANCELED and finishes the activity, so the
 * caller's onActivityResult receives a cancel.
 */
package com.sylatia.zwaibao.utils.mutiphotochooser;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PhotoListActivity activity;

    CancelClickListener(PhotoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.setResult(PhotoListActivity.RESULT_CANCELED);
        activity.finish();
    }
}
