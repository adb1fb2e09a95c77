/*
 * Fills ProjectDetailActivity when a project's details arrive. The result becomes the activity's
 * DemandResult and feeds a new price adapter; then the text fields and the collect toggle are set.
 * The loading dialog closes on success or failure.
 */
package com.sylatia.zwaibao.ui.activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.results.DemandResult;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.ui.adapter.ProjectPriceAdapter;

/**
 * 成功获取项目信息后
 */

class ProjectDetailResultHandler extends HaoResultHttpResponseHandler {
	final ProjectDetailActivity activity;

	ProjectDetailResultHandler(ProjectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HaoResult baseResult) {
		// The cast requires the reply to be a DemandResult.
		activity.demand = (DemandResult) baseResult;
		activity.priceAdapter = new ProjectPriceAdapter(activity.activity, activity.demand);
		activity.moduleList.setAdapter(activity.priceAdapter);

		activity.platformText.setText(baseResult.findAsString("platform")
				.toString());
		activity.totalText.setText(baseResult.findAsString("total").toString()
				+ "元");
		activity.numDaysText.setText(baseResult.findAsString("numDays")
				.toString() + "个工作日");
		// A null or empty "content" shows a placeholder instead of blank text.
		if (baseResult.findAsString("content") != null
				&& !baseResult.findAsString("content").toString().equals("")) {
			activity.descText.setText(baseResult.findAsString("content")
					.toString());
		} else {
			activity.descText.setText("无");
		}
		if (AppContext.getInstance().getUserId() == null
				|| AppContext.getInstance().getUserId()
						.equals("")) {
			activity.collectionButton.setChecked(false);
		} else {
			// Boolean.valueOf ignores case, so only "true" checks the toggle; null or any other
			// text leaves it unchecked.
			if(Boolean.valueOf(baseResult.findAsString("isCollect"))){
				activity.ignoreCheckChange=false;
				activity.collectionButton.setChecked(true);
			}else{
				activity.collectionButton.setChecked(false);
			}
		}
		// The listener is attached after the toggle is set, so showing the loaded state never
		// reaches the activity as a tap.
		activity.collectionButton.setOnCheckedChangeListener(activity);
		activity.loadingDialog.dismissLoading();
	}

	@Override
	public void onFail(HaoResult baseResult) {
		super.onFail(baseResult);
		activity.loadingDialog.dismissLoading();
	}
}
