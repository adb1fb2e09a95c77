/*
 * Sends every pull-to-refresh event from a BaseTitleScrollViewFragment's scroll view to its
 * refreshData, regardless of which end was pulled.
 */
package com.sylatia.zwaibao.base;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ScrollFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

	final BaseTitleScrollViewFragment owner;

	ScrollFragmentRefreshListener(BaseTitleScrollViewFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		owner.refreshData();
		
	}

}
