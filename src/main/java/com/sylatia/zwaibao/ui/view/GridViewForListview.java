/*
 * GridView that measures to the full height of its content, so inside a scrolling list it shows
 * all of its rows instead of scrolling on its own.
 */
package com.sylatia.zwaibao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class GridViewForListview extends GridView {
    public GridViewForListview(Context context) {
        super(context);
    }

    public GridViewForListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A measure spec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
     * size that fits, and AT_MOST with it lets the grid take all the height its rows need.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // expand to full height so the grid can sit inside a list
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
