/*
 * Turns a pull on the chat list into a message load: a pull from the top calls loadMessages with
 * true as its first argument, and a pull from the other end passes false; both pass false as the
 * second argument.
 */
package com.sylatia.zwaibao.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChatRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final ChatActivity activity;
	
	ChatRefreshListener(ChatActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// 判断是不是下拉刷新，如果是
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			activity.loadMessages(true,false);
		} else {
			activity.loadMessages(false,false);
		}

	}
}
