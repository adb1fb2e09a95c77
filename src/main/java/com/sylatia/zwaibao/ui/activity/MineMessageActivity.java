/*
 * Pages the message log into MyMessageAdapter through MessageLogConnect.requestList; a tap fires
 * the update request for that row and may open SystemMessageActivity at once.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylatia.HaoConnect.connects.MessageLogConnect;
import com.sylatia.HaoConnect.results.MessageLogResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleListActivity;
import com.sylatia.zwaibao.ui.adapter.MyMessageAdapter;

/**
 * 我的消息: the user's message log. A tapped row is marked read; a system message (mType 1) opens
 * its content.
 */
public class MineMessageActivity extends BaseTitleListActivity implements AdapterView.OnItemClickListener {
	MyMessageAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_mine_list;
	}

	@Override
	public void initView() {
		super.initView();
		setTitle2("我的消息");
		adapter = new MyMessageAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		loadData(false);
	}

	@Override
	public void loadData(boolean isMore) {
		if (!isMore) {
			loadingDialog.showLoading();
		}
		putPage(isMore);
		MessageLogConnect.requestList(params, new MineMessageHandler(this), this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MessageLogResult result = (MessageLogResult) parent.getAdapter().getItem(position);
		// The shared params is cleared, so the update carries only the id and no keys left by the
		// list request.
		params.clear();
		// request sends the value's toString and leaves out a null one, so a row without an id
		// posts an empty form.
		params.put("id", result.find("id"));
		MessageLogConnect.requestUpdate(params, new MineMessageLogHandler(this), this);
		// The update is not awaited, so the system message opens whether or not marking it read
		// succeeds; mType is compared as text, so a JSON number 1 and "1" both match.
		if ("1".equals(result.findMType().toString())) {
			Intent intent = new Intent(this, SystemMessageActivity.class);
			intent.putExtra("content", result.findContent().toString());
			startActivity(intent);
		}
	}
}
