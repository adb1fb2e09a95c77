package com.sylatia.zwaibao.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylatia.HaoConnect.connects.CollectConnect;
import com.sylatia.HaoConnect.connects.DemandConnect;
import com.sylatia.HaoConnect.connects.DemandReplyConnect;
import com.sylatia.HaoConnect.results.DemandResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.base.BaseTitleScrollViewActivity;
import com.sylatia.zwaibao.ui.adapter.ProjectCommentAdapter;
import com.sylatia.zwaibao.ui.adapter.ProjectPriceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 项目详情: the demand with its price table, its comments (paged by the scroll view), collecting
 * and commenting.
 */
public class ProjectDetailActivity extends BaseTitleScrollViewActivity implements
		CompoundButton.OnCheckedChangeListener {
	/**
	 * This activity, for the handlers and listeners of this package: the inherited field of the
	 * same name is protected in another package, so they cannot read it.
	 */
	Activity activity;
	DemandResult demand;
	String demandId;
	ProjectPriceAdapter priceAdapter;
	ListView moduleList;
	TextView platformText;
	TextView totalText;
	TextView numDaysText;
	TextView descText;
	TextView commentNumText;
	ListView commentList;
	ProjectCommentAdapter commentAdapter;
	/**
	 * When set, the next change of the collect button is taken as no tap and only clears it. It
	 * starts false, so the first tap sends a request; ProjectDetailResultHandler sets the state
	 * while the listener is off (see loadDetail), so that needs no flag.
	 */
	boolean ignoreCheckChange = false;
	/**
	 * The link fields added to the open comment dialog, after its first one.
	 */
	ArrayList<EditText> linkEdits = new ArrayList<EditText>();

	@Override
	public int getLayoutId() {
		return R.layout.activity_project_detail;
	}

	@Override
	public void initView() {
		super.initView();
		activity = this;
		demandId = getIntent().getStringExtra("id");
		String title = getIntent().getStringExtra("title");
		if (title == null)
			title = "项目详情";
		setTitle2(title);
		collectionButton.setVisibility(View.VISIBLE);
		moduleList = (ListView) findViewById(R.id.module_list);
		platformText = (TextView) findViewById(R.id.platform_text);
		totalText = (TextView) findViewById(R.id.total_text);
		numDaysText = (TextView) findViewById(R.id.num_days_text);
		descText = (TextView) findViewById(R.id.desc_text);
		commentNumText = (TextView) findViewById(R.id.comment_num_text);
		commentList = (ListView) findViewById(R.id.comment_list);
		commentAdapter = new ProjectCommentAdapter(this);
		commentList.setAdapter(commentAdapter);
		findViewById(R.id.comment_btn).setOnClickListener(this);
		loadDetail();
	}

	/**
	 * Loads the demand and page 1 of its comments. The collect listener is taken off until
	 * ProjectDetailResultHandler has set the button from the reply and puts it back.
	 */
	public void loadDetail() {
		loadingDialog.showLoading();
		collectionButton.setOnCheckedChangeListener(null);
		Map<String, Object> detailParams = new HashMap<String, Object>();
		detailParams.put("id", demandId);
		DemandConnect.requestDetail(detailParams, new ProjectDetailResultHandler(this), this);
		loadData(false);
	}

	@Override
	public void loadData(boolean isMore) {
		// The next page when paging, otherwise page 1, which ProjectDetailHandler takes as the
		// signal to replace the comments.
		if (isMore) {
			pageIndex++;
		} else {
			pageIndex = 1;
		}
		params.clear();
		params.put("demand_id", demandId);
		params.put("page", pageIndex);
		params.put("size", pageSize);
		DemandReplyConnect.requestList(params, new ProjectDetailHandler(this), this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (ignoreCheckChange) {
			ignoreCheckChange = false;
			return;
		}
		// Logged out, a tap is put back to not collected and the login opens. Called from inside
		// this listener, setChecked does not call the listener again.
		if (!isLoggedIn()) {
			collectionButton.setChecked(false);
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		// The server toggles the collect state; isChecked only selects the toast.
		params.clear();
		params.put("demand_id", demandId);
		CollectConnect.requestCollect(params, new CollectResultHandler(this, isChecked), this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.comment_btn:
			if (isLoggedIn()) {
				showReplyDialog();
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		}
	}

	private boolean isLoggedIn() {
		return AppContext.getInstance().getUserId() != null
				&& !AppContext.getInstance().getUserId().equals("");
	}

	/**
	 * The comment dialog: content, a first link and "添加链接" for more links.
	 */
	private void showReplyDialog() {
		linkEdits.clear();
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_reply, null);
		EditText contentEdit = (EditText) view.findViewById(R.id.reply_content_edit);
		EditText linkEdit = (EditText) view.findViewById(R.id.reply_link_edit);
		final LinearLayout linkLayout = (LinearLayout) view.findViewById(R.id.reply_link_layout);
		AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
		view.findViewById(R.id.reply_add_link_text).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText edit = new EditText(ProjectDetailActivity.this);
				edit.setHint("链接地址");
				edit.setSingleLine(true);
				linkLayout.addView(edit);
				linkEdits.add(edit);
			}
		});
		view.findViewById(R.id.reply_submit_btn).setOnClickListener(
				new ReplySubmitListener(this, contentEdit, linkEdit, dialog));
		view.findViewById(R.id.reply_cancel_btn).setOnClickListener(
				new DismissDialogListener(this, dialog));
		dialog.show();
	}
}
