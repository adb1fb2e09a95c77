/*
 * A click closes the preview by finishing its activity; no result is set here.
 */
package com.sylatia.zwaibao.utils.mutiphotochooser;

import android.view.View;

class PreviewCloseClickListener implements View.OnClickListener {
    final PhotoPreviewActivity activity;

    PreviewCloseClickListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
