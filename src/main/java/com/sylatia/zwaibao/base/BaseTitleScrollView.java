/*
 * Fragment base for a pull-to-refresh scroll view under a title bar. Each refresh gesture calls
 * refreshData, with no direction or paging involved.
 */
package com.sylatia.zwaibao.base;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sylatia.zwaibao.R;

public abstract class BaseTitleScrollView extends BaseTitleFragment {
	protected PullToRefreshScrollView scrollView;

	@Override
	public void initViews(View view) {
		super.initViews(view);
		// The layout must contain pl_mPullRefreshScrollView, otherwise setting the listener on the
		// next line throws.
		scrollView = (PullToRefreshScrollView) view
				.findViewById(R.id.pl_mPullRefreshScrollView);
		scrollView.setOnRefreshListener(new ScrollViewRefreshListener(this));
	}

	public abstract void refreshData();
}
