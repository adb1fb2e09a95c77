/*
 * A click opens the album list with request code 1, the code
 * PhotoSelectedActivity.onActivityResult checks before adding the returned photos.
 */
package com.sylatia.zwaibao.utils.mutiphotochooser;

import android.content.Intent;
import android.view.View;

class SelectedAddClickListener implements View.OnClickListener {
    final PhotoSelectedActivity activity;

    SelectedAddClickListener(PhotoSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PhotoListActivity.class);
        activity.startActivityForResult(intent,1);

    }
}
