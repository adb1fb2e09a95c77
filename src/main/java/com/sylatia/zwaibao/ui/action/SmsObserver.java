/*
 * Fills a code input from an incoming SMS. When the observed content changes, onChange queries the
 * inbox for unread messages from one fixed sender, newest first, takes the top row, strips every
 * non-digit from its body and writes the digits into the EditText.
 */
package com.sylatia.zwaibao.ui.action;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取短信拦截验证码
 * 
 */
public class SmsObserver extends ContentObserver {
	private Activity activity = null;
	public static final String SMS_INBOX_URI = "content://sms/inbox";
	private String code = "";
	private EditText codeInput = null;

	public SmsObserver(Activity activity, Handler handler, EditText codeInput) {
		// The Handler decides which thread onChange runs on; since setText touches a view, it must
		// be bound to the main looper.
		super(handler);
		this.activity = activity;
		this.codeInput = codeInput;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		try {
			// managedQuery leaves closing the cursor to the activity.
			Cursor cur = activity.managedQuery(Uri.parse(SMS_INBOX_URI),
					new String[] { "_id", "address", "body", "read" },
					"address=? and read=?", new String[] { "1069000000", "0" },
					"date desc"); // 按照日期倒序
			if (cur != null) {
				cur.moveToFirst(); // 最后一条消息
				if (cur.moveToFirst()) {
					String body = cur.getString(cur.getColumnIndex("body"));
					// All digits in the body are joined together, so "验证码 4821，5分钟内有效" becomes
					// "48215".
					Pattern p = Pattern.compile("[^0-9]");
					Matcher m = p.matcher(body.toString());
					code = m.replaceAll("").trim().toString();

					codeInput.setText(code);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	};
}
