/*
 * Lists the user's own demands in the inherited pull-to-refresh list. initView attaches a
 * ProjectAdapter and loads the first page, loadData asks DemandConnect for a page flagged mine=1,
 * and MineProjectHandler takes the reply. A tap opens the tapped demand through Navigator.
 */
package com.sylatia.zwaibao.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylatia.HaoConnect.connects.DemandConnect;
import com.sylatia.HaoConnect.results.DemandResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleListActivity;
import com.sylatia.zwaibao.ui.action.Navigator;
import com.sylatia.zwaibao.ui.adapter.ProjectAdapter;

/**
 * 我的项目: the user's own demands, one page at a time.
 */
public class MineProjectActivity extends BaseTitleListActivity implements AdapterView.OnItemClickListener {
	ProjectAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_mine_list;
	}

	@Override
	public void initView() {
		super.initView();
		setTitle2("我的项目");
		adapter = new ProjectAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		loadData(false);
	}

	@Override
	public void loadData(boolean isMore) {
		if (!isMore) {
			// Only a first or fresh load shows the loading dialog; loading more pages does not.
			loadingDialog.showLoading();
		}
		putPage(isMore);
		// Put again on every call, after putPage, so the first page and every later one ask only
		// for the user's demands.
		params.put("mine", 1);
		DemandConnect.requestList(params, new MineProjectHandler(this), this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's adapter counts the pull-to-refresh header, so the item comes from it.
		DemandResult result = (DemandResult) parent.getAdapter().getItem(position);
		// The demand's id and its descInfo text go to Navigator along with the fixed 1.
		Navigator.open(this, 1, result.findId().toString(), result.findAsString("descInfo"));
	}
}
