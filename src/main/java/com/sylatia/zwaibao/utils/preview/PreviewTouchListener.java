/*
 * Lets the finger drag the caption layout up or down, then snaps it back to the resting margin on
 * release.
 */
package com.sylatia.zwaibao.utils.preview;

import android.view.MotionEvent;
import android.view.View;

class PreviewTouchListener implements View.OnTouchListener {
    final PreviewImage activity;
    /**
     * These hold the raw screen Y in pixels at touch-down and at the latest move.
     */
    int downY, moveY;


    PreviewTouchListener(PreviewImage previewImage) {
        activity = previewImage;
        downY = 0;
        moveY = 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Release restores msgTopMargin, so a drag is never kept.
                activity.layoutParams.setMargins(0, activity.msgTopMargin, 0, 0);
                activity.msgLayout.setLayoutParams(activity.layoutParams);
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = (int) event.getRawY();
                // Dragging from 1000 to 900 gives a margin of 1440 - 100 = 1340, moving the
                // caption up 100 pixels. Dragging down makes the margin larger.
                activity.layoutParams.setMargins(0, activity.msgTopMargin - (downY - moveY), 0, 0);
                activity.msgLayout.setLayoutParams(activity.layoutParams);
                break;
            default:
                break;
        }
        // Returning true claims every event, which keeps the move and up events coming after down.
        return true;
    }
}
