/*
 * ScrollView that passes each change of scroll position to one optional listener after the normal
 * ScrollView handling has run. Setting a listener replaces the previous one, and setting null
 * stops the callbacks.
 */
package com.sylatia.zwaibao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call runs first, so the view's own scroll handling is done before the listener
        // is told the new and old x and y.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged2(this, x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public static interface ScrollViewListener {
        void onScrollChanged2(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

    }

}
