/*
 * Turns list pull gestures in a BaseTitleListActivity into loadData calls: a pull from the top
 * reloads, and any other direction loads the next page.
 */
package com.sylatia.zwaibao.base;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final BaseTitleListActivity owner;

	ListRefreshListener(BaseTitleListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Passing false lets putPage reset pageIndex to 1; passing true moves it forward by one,
		// for example from 2 to 3.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			owner.loadData(false);
		} else {
			owner.loadData(true);
		}
	}

}
