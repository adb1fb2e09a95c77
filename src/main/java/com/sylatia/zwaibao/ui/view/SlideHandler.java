/*
 * Handler that moves an AdvViewPager to the page index carried in each message, running on the
 * looper of the thread that created it.
 */
package com.sylatia.zwaibao.ui.view;

import android.os.Handler;
import android.os.Message;

class SlideHandler extends Handler {
    final AdvViewPager pager;

    SlideHandler(AdvViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message message) {
        // what holds the page index, e.g. a message with what 2 shows the third page.
        pager.setCurrentItem(message.what);
        super.handleMessage(message);
    }
}
