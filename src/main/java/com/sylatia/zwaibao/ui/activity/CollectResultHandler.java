package com.sylatia.zwaibao.ui.activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.zwaibao.utils.preview.ImageLoadUtils;

/**
 * 收藏的项目成功失败
 */

class CollectResultHandler extends HaoResultHttpResponseHandler {
	final ProjectDetailActivity activity;
	/**
	 * true means a collect request was sent and false an uncollect. It only selects the success
	 * toast.
	 */
	final boolean collect;

	CollectResultHandler(ProjectDetailActivity act, boolean b) {
		activity = act;
		collect = b;
	}

	@Override
	public void onSuccess(HaoResult baseResult) {
		if (collect) {
			ImageLoadUtils.showToast(activity.activity, "收藏成功");
		} else {
			ImageLoadUtils.showToast(activity.activity, "取消收藏成功");
		}
	}

	@Override
	public void onFail(HaoResult baseResult) {
		// No toast on failure: the button goes back to what is stored, and that change is no tap.
		super.onFail(baseResult);
		activity.ignoreCheckChange = true;
		activity.collectionButton.setChecked(!collect);
	}
}
