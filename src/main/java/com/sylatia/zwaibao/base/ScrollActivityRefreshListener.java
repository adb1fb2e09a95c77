/*
 * Maps pull gestures on a BaseTitleScrollViewActivity's scroll view to loadData, passing false for
 * a pull from the top and true for any other direction.
 */
package com.sylatia.zwaibao.base;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ScrollActivityRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

	final BaseTitleScrollViewActivity owner;

	ScrollActivityRefreshListener(BaseTitleScrollViewActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// With the view in BOTH mode, this check tells a downward pull, which reloads, apart from
		// an upward one, which asks for the next page.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			owner.loadData(false);
		} else {
			owner.loadData(true);
		}
	}

}
