/*
 * Turns a loaded demand into the price list. The result is cast to DemandResult, stored on the
 * screen, wrapped in a new ProjectPriceAdapter built with the screen's activity field, and set on
 * the list view. Both paths dismiss the loading dialog, and a failure also logs the error text.
 */
package com.sylatia.zwaibao.ui.activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.HaoUtility;
import com.sylatia.HaoConnect.results.DemandResult;
import com.sylatia.zwaibao.ui.adapter.ProjectPriceAdapter;

class PriceDetailHandler extends HaoResultHttpResponseHandler {

	final PriceDetailActivity activity;
	
	PriceDetailHandler(PriceDetailActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onSuccess(HaoResult result) {
	    activity.demand = (DemandResult)result;
	    activity.adapter = new ProjectPriceAdapter(activity.activity, activity.demand);
	    activity.listView.setAdapter(activity.adapter);
	    activity.loadingDialog.dismissLoading();
	}

	@Override
	public void onFail(HaoResult result) {
		super.onFail(result);
		
		activity.loadingDialog.dismissLoading();
		HaoUtility.V("onFail==>发布需求:详情" +result.errorStr);
	}
}
