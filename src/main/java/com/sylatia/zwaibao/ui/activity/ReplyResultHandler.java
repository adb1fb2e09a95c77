/*
 * Reports the outcome of a reply posted through ReplySubmitListener. Success toasts, reloads the
 * project detail and closes the reply dialog. Failure toasts and keeps the dialog open so the user
 * can try again.
 */
package com.sylatia.zwaibao.ui.activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.zwaibao.utils.preview.ImageLoadUtils;

/**
 * 提交需求回复后,回复的内容是提交成功还是失败
 */

class ReplyResultHandler extends HaoResultHttpResponseHandler {
	final ReplySubmitListener parent;

	ReplyResultHandler(ReplySubmitListener act) {
		parent = act;
	}

	@Override
	public void onSuccess(HaoResult baseResult) {
		ImageLoadUtils.showToast(parent.activity.activity, "发布成功");
		parent.activity.loadDetail();
		parent.dialog.dismiss();
	}

	@Override
	public void onFail(HaoResult baseResult) {
		super.onFail(baseResult);
		ImageLoadUtils.showToast(parent.activity.activity, "发布失败，请重试！");
	}
}
