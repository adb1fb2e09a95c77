package com.sylatia.zwaibao.ui.view;

class AutoSlideRunnable implements Runnable {
    final AdvViewPager pager;

    AutoSlideRunnable(AdvViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // Posts the current index to the UI thread, then advanceSlide moves on and sleeps, until
        // the thread is interrupted.
        while (!Thread.currentThread().isInterrupted()) {
            if (pager.autoScroll) {
                pager.slideHandler.sendEmptyMessage(pager.currentIndex.get());
                pager.advanceSlide();
            }
        }
    }
}
