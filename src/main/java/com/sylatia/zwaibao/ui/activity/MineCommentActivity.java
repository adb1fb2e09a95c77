/*
 * Pages the user's replies into ProjectMyCommentAdapter through DemandReplyConnect; no item click
 * listener is set, so rows open nothing.
 */
package com.sylatia.zwaibao.ui.activity;

import com.sylatia.HaoConnect.connects.DemandReplyConnect;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleListActivity;
import com.sylatia.zwaibao.ui.adapter.ProjectMyCommentAdapter;

/**
 * 我的评论: the user's replies, one page at a time.
 */
public class MineCommentActivity extends BaseTitleListActivity {
	ProjectMyCommentAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_mine_list;
	}

	@Override
	public void initView() {
		super.initView();
		setTitle2("我的评论");
		adapter = new ProjectMyCommentAdapter(this);
		listView.setAdapter(adapter);
		loadData(false);
	}

	@Override
	public void loadData(boolean isMore) {
		// Only page one shows the loading dialog, so later pages load while the list stays usable.
		if (!isMore) {
			loadingDialog.showLoading();
		}
		putPage(isMore);
		DemandReplyConnect.requestMyreply(params, new MineCommentHandler(this), this);
	}
}
