/*
 * Applies a records/list response to MessageFragment: page 1 replaces the adapter's rows and shows
 * statusLayout when none came back, while later pages append. It reads fragment.pageIndex when the
 * response arrives, not the page the request was sent for. The refresh spinner is stopped on
 * success, on a not-OK result and on failure.
 */
package com.sylatia.zwaibao.ui.fragment;

import android.view.View;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

class MessageListHandler extends HaoResultHttpResponseHandler {
    final MessageFragment fragment;

    MessageListHandler(MessageFragment messageFragment) {
        super();
        fragment = messageFragment;
    }

    @Override
    public void onSuccess(HaoResult result) {
        if (result.isResultsOK()) {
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
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onFail(HaoResult result) {
        super.onFail(result);
        fragment.listView.onRefreshComplete();
    }
}
