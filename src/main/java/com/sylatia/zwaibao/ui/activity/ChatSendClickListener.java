/*
 * On a click, hides the soft keyboard if the input method is active, then passes the current input
 * text, which may be empty, to the chat screen's sendMessage.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ChatSendClickListener implements View.OnClickListener {

	final ChatActivity activity;
	
	ChatSendClickListener(ChatActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		//隐藏软键盘
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
		activity.sendMessage(activity.inputText.getText().toString());
	}
}
