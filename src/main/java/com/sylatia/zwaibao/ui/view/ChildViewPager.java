/*
 * ViewPager with the two standard constructors plus two PointF fields, downPoint and movePoint,
 * which start at (0,0) and are not changed by this class itself.
 */
package com.sylatia.zwaibao.ui.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ChildViewPager extends ViewPager {
    PointF downPoint = new PointF();

    PointF movePoint = new PointF();

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
