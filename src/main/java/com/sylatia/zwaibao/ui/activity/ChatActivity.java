/*
 * Chat screen with one receiver, taken along with the title, phone number and other values from
 * the launching intent. While resumed, a Timer fires PollTask every 5 seconds, and PollTask posts
 * ChatRefreshRunnable to the UI thread. loadMessages builds the list request and sendMessage posts
 * a new message, each answered by a handler class given this activity. The loading flag keeps at
 * most one list request in flight, and beforeId and afterId mark the paging window.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sylatia.HaoConnect.HaoUtility;
import com.sylatia.HaoConnect.connects.MessageConnect;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleListActivity;
import com.sylatia.zwaibao.ui.adapter.ChatAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class ChatActivity extends BaseTitleListActivity {
	EditText inputText;
	TextView sendButton;
	ChatAdapter adapter;
	/**
	 * getStringExtra replaces this "0" default and gives null when the intent carries no target.
	 */
	private String receiverId = "0";
	boolean loading = false;
	String beforeId;
	String afterId;
	boolean resumed = false;
	private Timer timer;
	private String title;
	private String telephone;
	private int type = 0;// pushtype
	private String detailId = "";
	private String content = "";
	private PollTask pollTask;

	@Override
	public int getLayoutId() {
		return R.layout.activity_chat;
	}

	@Override
	public void initView() {
		super.initView();
		title = getIntent().getStringExtra("title");
		receiverId = getIntent().getStringExtra("target");
		telephone = getIntent().getStringExtra("telephone");
		type = getIntent().getIntExtra("type", 0);
		detailId = getIntent().getStringExtra("detailID");
		content = getIntent().getStringExtra("content");
		if (title == null)
			title = "客服";
		setTitle2(title);
		inputText = (EditText) findViewById(R.id.input_text);
		sendButton = (TextView) findViewById(R.id.send_btn);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.telephone_btn);
		rightButton.setOnClickListener(this);
		adapter = new ChatAdapter(this);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new ChatRefreshListener(this));
		sendButton.setOnClickListener(new ChatSendClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		// Any earlier timer and task are cancelled first so that returning to the screen does not
		// stack pollers. A cancelled TimerTask cannot be scheduled again, so a new PollTask is
		// made each time. A delay of 0 polls at once, then every 5000 ms.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		timer = new Timer();
		if (pollTask != null) {
			pollTask.cancel();
		}
		pollTask = new PollTask();
		timer.schedule(pollTask, 0, 5000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	class PollTask extends TimerTask {

		/**
		 * Gives the runnable, which receives only the task, a way back to the activity.
		 */
		final ChatActivity chatActivity = ChatActivity.this;

		@Override
		public void run() {
			// run executes on the Timer's own thread, so the refresh is posted to the UI thread.
			runOnUiThread(new ChatRefreshRunnable(PollTask.this));
		}
	};

	/**
	 * Left empty; this screen loads its list through loadMessages.
	 */
	@Override
	public void loadData(boolean isFirstLoad) {

	}

	public void loadMessages(boolean isBottom, boolean isFrest) {
		// This method only sets loading. It must be cleared before the next request can go out;
		// until then every call is ignored.
		if (!loading) {
			loading = true;
			params.clear();
			params.put("receiver_id", receiverId);
			params.put("size", pageSize);
			// A fresh load asks for messages after afterId; otherwise a bottom load asks for those
			// before beforeId. With no usable id, only receiver_id and size are sent, as on the
			// first poll before any ids are known.
			if (isFrest) {
				if (afterId != null) {
					params.put("id_after", afterId);
				}
			} else {
				if (isBottom && beforeId != null) {
					params.put("id_before", beforeId);
				}
			}
			HaoUtility.print("params-->" + params);
			MessageConnect.requestList(params, new ChatMessageLoadHandler(this,
					isFrest), this);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.activity_right_btn:
			// Nothing happens when no phone number was passed. ACTION_DIAL only opens the dialer
			// with the number filled in, and the user still places the call.
			if (telephone != null) {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + telephone));
				startActivity(intent);
			}
			break;
		}
	}

	public void sendMessage(String message) {
		// Null or empty text is dropped without a request. The shared params map is cleared first;
		// this method and loadMessages both run on the UI thread, so they do not overlap.
		if (message == null || message.length() == 0) {
			return;
		}
		params.clear();
		params.put("receiver_id", receiverId);
		params.put("content", message);
		MessageConnect.requestAdd(params, new ChatSendHandler(this), this);
	}
}
