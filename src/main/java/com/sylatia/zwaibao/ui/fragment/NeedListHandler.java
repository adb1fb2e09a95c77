/*
 * Applies a demand-list response to NeedFragment, stopping the refresh spinner first. When
 * pageIndex is 1, the rows are replaced and statusLayout is shown only if none came back; higher
 * pages are appended. The page number is read from the fragment at the time the response arrives.
 * On failure, only the spinner is stopped.
 */
package com.sylatia.zwaibao.ui.fragment;

import android.view.View;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

class NeedListHandler extends HaoResultHttpResponseHandler {
    final NeedFragment fragment;

    NeedListHandler(NeedFragment needFragment) {
        super();
        fragment = needFragment;
    }

    @Override
    public void onSuccess(HaoResult result) {
        fragment.listView.onRefreshComplete();
        if (fragment.pageIndex == 1) {
            fragment.adapter.setData(result.findAsList("results>"));
            if (fragment.adapter.getData().size() == 0) {
                fragment.statusLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.statusLayout.setVisibility(View.GONE);
            }
        } else {
            fragment.adapter.addData(result.findAsList("results>"));
        }
    }

    @Override
    public void onFail(HaoResult result) {
        super.onFail(result);
        fragment.listView.onRefreshComplete();
    }
}
