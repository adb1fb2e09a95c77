package com.sylatia.zwaibao.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.sylatia.zwaibao.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Banner pager that cycles its pages from scrollThread and highlights the matching dot in
 * pointViews.
 */
public class AdvViewPager extends ChildViewPager {

    class PageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
            // currentIndex is shared with scrollThread, hence atomic. Syncing it on manual swipes
            // makes auto-scroll continue from the page shown.
            currentIndex.getAndSet(index);
            for (int i = 0; i < pointViews.size(); i++) {
                if (index == i) {
                    pointViews.get(i).setBackgroundResource(R.drawable.ic_point_checked);
                } else {
                    pointViews.get(i).setBackgroundResource(R.drawable.ic_point_normal);
                }

            }
        }

    }

    class PauseOnTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View vi, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Falls through to ACTION_MOVE: both pause auto-scroll. Up and any other
                    // action resume it. Returning false still lets the pager handle the touch.
                    autoScroll = false;
                case MotionEvent.ACTION_MOVE:
                    autoScroll = false;
                    break;
                case MotionEvent.ACTION_UP:
                    autoScroll = true;
                    break;
                default:
                    autoScroll = true;
                    break;
            }
            return false;
        }

    }

    volatile boolean autoScroll = true;

    AtomicInteger currentIndex = new AtomicInteger(0);

    /**
     * One indicator per page. It must be set before scrollThread runs, because advanceSlide wraps
     * on its size.
     */
    public List<ImageView> pointViews;

    public AdvViewPager(Context context) {
        super(context);
        setOnPageChangeListener(new PageChangeListener());
    }

    public AdvViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(new PageChangeListener());
        setOnTouchListener(new PauseOnTouchListener());
    }

    /**
     * Created here but not started. The owner calls start, and interrupt when its view goes.
     */
    public Thread scrollThread = new Thread(new AutoSlideRunnable(this));


    final Handler slideHandler = new SlideHandler(this);

    /**
     * Runs on scrollThread. It moves to the next page, wrapping at the end, then waits 4 s. An
     * interrupt ends the wait and stays set, so that the thread ends.
     * Example: with 3 images, index 2 becomes 3, then 0.
     */
    final void advanceSlide() {
        currentIndex.incrementAndGet();
        if (currentIndex.get() > pointViews.size() - 1) {
            currentIndex.getAndAdd(-pointViews.size());
        }
        try {
            Thread.sleep(4000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
