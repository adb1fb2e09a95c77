package com.sylatia.zwaibao.ui.activity;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sylatia.HaoConnect.connects.DemandConnect;
import com.sylatia.HaoConnect.connects.MessageConnect;
import com.sylatia.HaoConnect.results.DemandResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleListActivity;
import com.sylatia.zwaibao.ui.adapter.ProjectPriceAdapter;

/**
 * The price table of a just submitted demand, with contacting customer service and "完成", which
 * returns RESULT_OK to PriceFragment (request 1006).
 */
public class PriceDetailActivity extends BaseTitleListActivity {
	/**
	 * This activity, for PriceDetailHandler: the inherited field of the same name is protected in
	 * another package, so the handler cannot read it.
	 */
	Activity activity;
	DemandResult demand;
	ProjectPriceAdapter adapter;
	private String demandId;

	@Override
	public int getLayoutId() {
		return R.layout.activity_price_detail;
	}

	@Override
	public void initView() {
		super.initView();
		activity = this;
		demandId = getIntent().getStringExtra("id");
		String title = getIntent().getStringExtra("title");
		if (title == null)
			title = "报价详情";
		setTitle2(title);
		// one table, no paging
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		findViewById(R.id.contact_btn).setOnClickListener(this);
		findViewById(R.id.finish_btn).setOnClickListener(this);
		loadData(false);
	}

	@Override
	public void loadData(boolean isMore) {
		loadingDialog.showLoading();
		params.clear();
		params.put("id", demandId);
		DemandConnect.requestDetail(params, new PriceDetailHandler(this), this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.contact_btn:
			if (demand == null) {
				break;
			}
			// Customer service is user 1. The message is the project card that ChatAdapter decodes.
			params.clear();
			params.put("receiver_id", "1");
			params.put("content", projectCard());
			MessageConnect.requestAdd(params, new PriceDetailContactHandler(this, true), this);
			break;
		case R.id.finish_btn:
			setResult(RESULT_OK);
			finish();
			break;
		}
	}

	/**
	 * "[zwb:t=1&i=12&project=descInfo=Name|platform=iOS,Android|moduleName=登录、支付|numDays=10|total=5000]".
	 * ChatAdapter drops "project=" (8 characters) from the third part and then the key of each
	 * field: "descInfo=" 9, "platform=" 9, "moduleName=" 11, "numDays=" 8 and "total=" 6, whose
	 * last character, the closing "]", it drops as well.
	 */
	private String projectCard() {
		return "[zwb:t=1&i=" + demand.findId()
				+ "&project=descInfo=" + demand.findDescInfo()
				+ "|platform=" + demand.findPlatform()
				+ "|moduleName=" + demand.findDemandLabel()
				+ "|numDays=" + demand.findNumDays()
				+ "|total=" + demand.findTotal() + "]";
	}
}
