/*
 * Activity base for a pull-to-refresh scroll view under a title bar, with paging fields. Through
 * ScrollActivityRefreshListener, pulling down calls loadData(false) and pulling up calls
 * loadData(true).
 */
package com.sylatia.zwaibao.base;

import android.app.Activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sylatia.zwaibao.R;

public abstract class BaseTitleScrollViewActivity extends BaseTitleActivity {
	public PullToRefreshScrollView scrollView;

	public int pageIndex = 1;
	protected int pageSize = 10;
	protected Activity activity;

	@Override
	public void initView() {
		super.initView();
		activity = this;
		scrollView = (PullToRefreshScrollView) findViewById(R.id.sc_load_more_comment);
		// BOTH turns on both gestures, so both loadData branches can fire.
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		scrollView.setOnRefreshListener(new ScrollActivityRefreshListener(this));
	}

	public abstract void loadData(boolean isMore);
}
