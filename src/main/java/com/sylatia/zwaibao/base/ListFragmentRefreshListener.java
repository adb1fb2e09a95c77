/*
 * Forwards pull-to-refresh events from a BaseTitleListFragment's list to the owner's loadData.
 */
package com.sylatia.zwaibao.base;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final BaseTitleListFragment owner;

	ListFragmentRefreshListener(BaseTitleListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Only a pull from the top counts as a reload; any other mode, such as PULL_FROM_END, is
		// treated as loading more.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			owner.loadData(false);
		} else {
			owner.loadData(true);
		}
	}

}
