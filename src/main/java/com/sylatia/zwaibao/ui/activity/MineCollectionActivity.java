/*
 * Pages the user's collect entries into ProjectAdapter through CollectConnect and opens a tapped
 * entry's demand through Navigator with type 1, its id and its descInfo text.
 */
package com.sylatia.zwaibao.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylatia.HaoConnect.connects.CollectConnect;
import com.sylatia.HaoConnect.results.CollectResult;
import com.sylatia.HaoConnect.results.DemandResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleListActivity;
import com.sylatia.zwaibao.ui.action.Navigator;
import com.sylatia.zwaibao.ui.adapter.ProjectAdapter;

import java.util.ArrayList;

/**
 * 我的收藏: collect entries, each shown as the demand it holds.
 */
public class MineCollectionActivity extends BaseTitleListActivity implements AdapterView.OnItemClickListener {
	ProjectAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_mine_list;
	}

	@Override
	public void initView() {
		super.initView();
		setTitle2("我的收藏");
		adapter = new ProjectAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		loadData(false);
	}

	@Override
	public void loadData(boolean isMore) {
		// Only the first page shows the loading dialog; loadData(true) fetches later pages without
		// it.
		if (!isMore) {
			loadingDialog.showLoading();
		}
		putPage(isMore);
		CollectConnect.requestList(params, new MineCollectionHandler(this), this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CollectResult collect = (CollectResult) parent.getAdapter().getItem(position);
		// "demandInfo>" splits to the single key demandInfo, so this is that list or, when the key
		// is missing or is not a list, an empty one.
		ArrayList demands = collect.findAsList("demandInfo>");
		// An entry whose demand is gone opens nothing.
		if (demands.isEmpty()) {
			return;
		}
		// Only the first demand counts; the cast needs the server to type it with modelType
		// "Demand", which makes it a DemandResult.
		DemandResult result = (DemandResult) demands.get(0);
		Navigator.open(this, 1, result.findId().toString(), result.findAsString("descInfo"));
	}
}
