/*
 * Runs a chat message load, with arguments false and true, on the chat screen held by the given
 * poll task.
 */
package com.sylatia.zwaibao.ui.activity;

class ChatRefreshRunnable implements Runnable {

	final ChatActivity.PollTask task;
	
	ChatRefreshRunnable(ChatActivity.PollTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run() {

		task.chatActivity.loadMessages(false,true);
	}
}
