/*
 * Places the caption layout after the first layout pass. It creates the shared layoutParams and
 * resting margin on PreviewImage, which PreviewTouchListener later reuses.
 */
package com.sylatia.zwaibao.utils.preview;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PreviewImage activity;

    PreviewLayoutListener(PreviewImage previewImage) {
        activity = previewImage;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so the margin is applied once rather than on every
        // later layout.
        activity.msgLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With screenHeight 1920 the margin is 1920 - 480 = 1440, which puts the caption's top
        // edge at the start of the bottom quarter.
        activity.msgTopMargin = activity.screenHeight - activity.screenHeight / 4;
        activity.layoutParams.setMargins(0, activity.msgTopMargin, 0, 0);
        activity.msgLayout.setLayoutParams(activity.layoutParams);
    }
}
