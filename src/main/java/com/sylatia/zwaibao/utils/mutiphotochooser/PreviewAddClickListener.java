/*
 * A click opens the album list for a result under request code 1000, so the pick returns to the
 * preview activity's onActivityResult with that code.
 */
package com.sylatia.zwaibao.utils.mutiphotochooser;

import android.content.Intent;
import android.view.View;

class PreviewAddClickListener implements View.OnClickListener {
    final PhotoPreviewActivity activity;

    PreviewAddClickListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,PhotoListActivity.class);
        activity.startActivityForResult(intent,1000);
    }
}
