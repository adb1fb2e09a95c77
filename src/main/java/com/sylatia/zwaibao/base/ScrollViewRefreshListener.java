/*
 * Refresh listener for BaseTitleScrollView that calls the owner's refreshData on each pull,
 * whichever direction it came from.
 */
package com.sylatia.zwaibao.base;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ScrollViewRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

	final BaseTitleScrollView owner;

	ScrollViewRefreshListener(BaseTitleScrollView owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		owner.refreshData();
	}

}
