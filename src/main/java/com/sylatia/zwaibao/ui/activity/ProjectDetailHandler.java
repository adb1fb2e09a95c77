/*
 * Loads project comments into the detail screen. Page 1 replaces the comment adapter's data and
 * shows commentNumText only when no comments come back; later pages are appended. Success and
 * failure both end the scroll view's pull-to-refresh.
 */
package com.sylatia.zwaibao.ui.activity;

import android.view.View;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

class ProjectDetailHandler extends HaoResultHttpResponseHandler {

	final ProjectDetailActivity activity;
	
	ProjectDetailHandler(ProjectDetailActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onSuccess(HaoResult resultFinal) {
		
		if (activity.pageIndex == 1) {
		    activity.commentAdapter.setData(resultFinal.findAsList("results>"));
            if (activity.commentAdapter.getData().size() == 0) {
                activity.commentNumText.setVisibility(View.VISIBLE);
            } else {
                activity.commentNumText.setVisibility(View.GONE);
            }
		} else {
		    // Later pages leave commentNumText as page 1 set it.
		    activity.commentAdapter.addData(resultFinal.findAsList("results>"));  
		}
		activity.scrollView.onRefreshComplete();
	}

	@Override
	public void onFail(HaoResult resultFinal) {
		super.onFail(resultFinal);
		
		activity.scrollView.onRefreshComplete();
	}
}
