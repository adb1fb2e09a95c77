/*
 * Adjusts whether the parent may intercept touches on this image: on press and on release it asks
 * the parent not to intercept, while on move it lets the parent intercept again, so a drag can be
 * taken over by the parent. The event is then handled by the normal ImageView logic.
 */
package com.sylatia.zwaibao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class AdvImageView extends ImageView {

    public AdvImageView(Context context) {
        super(context);
    }

    public AdvImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            this.getParent().requestDisallowInterceptTouchEvent(false);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
