/*
 * Fragment base that binds the pl_mPullRefreshScrollView scroll view from the layout and calls
 * refreshData on every pull, with no direction or page state.
 */
package com.sylatia.zwaibao.base;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sylatia.zwaibao.R;

public abstract class BaseTitleScrollViewFragment extends BaseTitleFragment {
	protected PullToRefreshScrollView scrollView;

	@Override
	public void initViews(View view) {
		super.initViews(view);
		// Subclass layouts must include this id; if the view is missing, the next line throws.
		scrollView = (PullToRefreshScrollView) view.findViewById(R.id.pl_mPullRefreshScrollView);
		scrollView.setOnRefreshListener(new ScrollFragmentRefreshListener(this));
	}

	public abstract void refreshData();
}
