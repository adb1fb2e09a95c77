/*
 * Fragment base for a pull-to-refresh list under a title bar. Pulling down asks the subclass to
 * reload from the start and pulling up asks for the next page, both through loadData.
 */
package com.sylatia.zwaibao.base;

import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylatia.zwaibao.R;

public abstract class BaseTitleListFragment extends BaseTitleFragment {
	/**
	 * Paging starts at page 1 with 10 rows per page; subclasses move these forward or reset them
	 * inside loadData.
	 */
	public int pageIndex = 1;
	protected int pageSize = 10;
	public PullToRefreshListView listView;
	public LinearLayout statusLayout;

	@Override
	public void initViews(View view) {
		super.initViews(view);
		listView = (PullToRefreshListView) view.findViewById(R.id.listview);
		// BOTH enables both the pull-down and pull-up gestures, which ListFragmentRefreshListener
		// maps to loadData(false) and loadData(true).
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		statusLayout = (LinearLayout) view.findViewById(R.id.listview_status);
		listView.setOnRefreshListener(new ListFragmentRefreshListener(this));
	}

	public abstract void loadData(boolean isMore);

}
