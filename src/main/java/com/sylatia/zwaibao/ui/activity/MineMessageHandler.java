/*
 * Fills the message list from a page of results. Page 1 replaces the adapter data and shows the
 * status layout only when it is empty; later pages are appended. Both paths end the
 * pull-to-refresh and dismiss the loading dialog, and success ends the refresh first.
 */
package com.sylatia.zwaibao.ui.activity;

import android.view.View;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

class MineMessageHandler extends HaoResultHttpResponseHandler {

	final MineMessageActivity activity;
	
	MineMessageHandler(MineMessageActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onSuccess(HaoResult resultFinal) {
        activity.listView.onRefreshComplete();
		if (activity.pageIndex == 1) {
		    activity.adapter.setData(resultFinal.findAsList("results>"));
            if (activity.adapter.getData().size() == 0) {
                activity.statusLayout.setVisibility(View.VISIBLE);
            } else {
                activity.statusLayout.setVisibility(View.GONE);
            }
		} else {
		    // Appending leaves the status layout as page 1 set it.
		    activity.adapter.addData(resultFinal.findAsList("results>"));  
		}
		
		activity.loadingDialog.dismissLoading();
	}

	@Override
	public void onFail(HaoResult resultFinal) {
		super.onFail(resultFinal);
		
		activity.listView.onRefreshComplete();
		activity.loadingDialog.dismissLoading();
	}
}
