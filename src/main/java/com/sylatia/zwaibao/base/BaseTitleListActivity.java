package com.sylatia.zwaibao.base;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylatia.zwaibao.R;

public abstract class BaseTitleListActivity extends BaseTitleActivity implements View.OnClickListener {
	/**
	 * Paging starts at page 1 with 10 items per page.
	 */
	public int pageIndex = 1;
	public int pageSize = 10;
	public PullToRefreshListView listView;
	public LinearLayout statusLayout;

	protected Activity activity;

	@Override
	public void initView() {
		super.initView();
		activity = this;
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		// BOTH allows a pull from the top, which calls loadData(false), and a pull from the
		// bottom, which calls loadData(true).
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		statusLayout = (LinearLayout) findViewById(R.id.listview_status);
		listView.setOnRefreshListener(new ListRefreshListener(this));
	}

	public abstract void loadData(boolean isMore);

	/**
	 * Moves to the next page when paging, else back to page 1 (the list handlers replace the rows
	 * on page 1), and puts page and size into the cleared params.
	 */
	protected void putPage(boolean isMore) {
		pageIndex = isMore ? pageIndex + 1 : 1;
		params.clear();
		params.put("page", pageIndex);
		params.put("size", pageSize);
	}

}
