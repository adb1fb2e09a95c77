/*
 * Posts a reply to a demand from the project-detail dialog. Trimmed content is required; the
 * shared params map is then refilled with the demand id, the content and a joined link string.
 * DemandReplyConnect.requestAdd sends it with a ReplyResultHandler that holds this listener.
 */
package com.sylatia.zwaibao.ui.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylatia.HaoConnect.connects.DemandReplyConnect;
import com.sylatia.zwaibao.utils.preview.ImageLoadUtils;

/**
 * 提交结果
 * 
 */

class ReplySubmitListener implements View.OnClickListener {
	final ProjectDetailActivity activity;

	final EditText contentEdit;
	final EditText linkEdit;
	final AlertDialog dialog;

	ReplySubmitListener(ProjectDetailActivity act, EditText content,
			EditText link, AlertDialog dialog) {
		activity = act;
		contentEdit = content;
		linkEdit = link;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
			ImageLoadUtils.showToast(activity.activity, "评论看法不能为空");
			return;
		}
		// Clearing first drops keys left over from other requests that share the map.
		activity.params.clear();
		activity.params.put("demand_id", activity.demandId);
		activity.params.put("content", contentEdit.getText().toString().trim());
		StringBuffer buffer = new StringBuffer();
		buffer.append(linkEdit.getText().toString().trim());
		// Each extra link field adds a comma and its text, so blank fields still add a comma: "a"
		// plus fields "b" and "" gives "a,b,".
		for (EditText tem : activity.linkEdits) {
			buffer.append("," + tem.getText().toString().trim());
		}
		activity.params.put("app_link", buffer);
		DemandReplyConnect.requestAdd(activity.params,
				new ReplyResultHandler(this), activity.activity);
	}
}
