/*
 * Hides the soft keyboard for both the name and content fields whenever the price form's scroll
 * view moves. It relies on fragment.activity and the two EditText fields, all of which
 * PriceFragment sets in initViews before it registers this listener.
 */
package com.sylatia.zwaibao.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.sylatia.zwaibao.ui.view.ObservableScrollView;

class PriceScrollListener implements ObservableScrollView.ScrollViewListener {
    final PriceFragment fragment;

    PriceScrollListener(PriceFragment priceFragment) {
        fragment = priceFragment;
    }

    @Override
    public void onScrollChanged2(ObservableScrollView scrollView,
                                 int x, int y, int oldx, int oldy) {
        Activity activity = fragment.activity;
        InputMethodManager im = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(fragment.nameEdit.getWindowToken(), 0);
        im.hideSoftInputFromWindow(fragment.contentEdit.getWindowToken(), 0);
    }
}
