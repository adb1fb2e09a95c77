/*
 * Drives ChatActivity against the API server. One test opens a chat from a demand's contact button
 * and checks the project card that appears. The other pages in older messages, sends a message and
 * dials. post sends a demand or a message and blocks until the reply's id arrives. Rows are read
 * through the adapter's getView and visibleText, not from the list on screen.
 */
package com.sylatia.zwaibao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.connects.DemandConnect;
import com.sylatia.HaoConnect.connects.MessageConnect;
import com.sylatia.zwaibao.Accounts;
import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.ui.adapter.ChatAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

public class ChatActivityTest extends AppTestCase {

	/**
	 * demand picks DemandConnect, otherwise MessageConnect. into[0] is set only on success, so a
	 * failed request times out in waitFor.
	 */
	static void post(boolean demand, Map<String, Object> params, String[] into) {
		HaoResultHttpResponseHandler h = new HaoResultHttpResponseHandler() {
			@Override
			public void onSuccess(HaoResult r) {
				into[0] = r.findAsString("id");
			}
		};
		if (demand) DemandConnect.requestAdd(params, h, AppContext.getInstance());
		else MessageConnect.requestAdd(params, h, AppContext.getInstance());
		waitFor(() -> into[0] != null);
	}

	@Test
	public void contactSendsTheProjectCardToCustomerService() {
		login(USER, PASSWORD);
		// The nanoTime suffix makes it unlikely that an earlier run's card matches this name.
		String name = "客服卡" + System.nanoTime() % 10000;
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("desc_info", name);
		p.put("option_lists", "1=1&2=6");
		p.put("platform", "3");
		p.put("content", "");
		String[] id = new String[1];
		post(true, p, id);
		PriceDetailActivity detail = start(PriceDetailActivity.class,
				new Intent().putExtra("id", id[0]).putExtra("title", name));
		// The test waits for the detail screen to load its demand before pressing contact.
		waitFor(() -> detail.demand != null);
		detail.findViewById(R.id.contact_btn).performClick();
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent intent = shadowOf(detail).getNextStartedActivity();
		// Contact opens a chat with target "1" and that account's telephone.
		assertEquals("1", intent.getStringExtra("target"));
		assertEquals("10000000000", intent.getStringExtra("telephone"));

		ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
		String[] card = new String[1];
		// The card may land among other messages, so each poll rescans every row and keeps the
		// last one that contains the name.
		waitFor(() -> {
			ChatAdapter a = chat.get().adapter;
			for (int i = 0; i < a.getCount(); i++) {
				String text = visibleText(a.getView(i, null, null));
				if (text.contains(name)) card[0] = text;
			}
			return card[0] != null;
		});
		chat.destroy();
		// Each TextView gives one line, so the card must end with the name, then the platform,
		// module, duration and cost labels, each followed by its value.
		assertTrue(card[0], card[0].endsWith(name + "\n平台:\n微信\n模块:\n简单原型、消息推送\n工期:\n8个工作日\n费用:\n4000元\n"));
	}

	@Test
	public void chatLoadsPullsOlderSendsAndDials() {
		// A newly registered user has only the 11 messages posted here in this chat.
		login(Accounts.register()[0], PASSWORD);
		for (int i = 0; i < 11; i++) {
			Map<String, Object> p = new HashMap<String, Object>();
			p.put("receiver_id", "1");
			p.put("content", "旧消息" + i);
			post(false, p, new String[1]);
		}
		ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class,
				new Intent().putExtra("target", "1").putExtra("telephone", "10000000000")).setup();
		ChatActivity chat = c.get();
		// Only 10 of the 11 messages are on the first page, and the top row is 旧消息1, so 旧消息0 is
		// not loaded yet.
		waitFor(() -> chat.adapter.getCount() == 10 && !chat.loading);
		assertTrue(visibleText(chat.adapter.getView(0, null, null)).contains("旧消息1\n"));
		// Calling the refresh listener directly loads the older page. The count becomes 11, with
		// 旧消息0 at the top.
		new ChatRefreshListener(chat).onRefresh(chat.listView); // pulled down
		waitFor(() -> chat.adapter.getCount() == 11 && !chat.loading);
		assertTrue(visibleText(chat.adapter.getView(0, null, null)).contains("旧消息0\n"));

		chat.inputText.setText("新消息");
		chat.findViewById(R.id.send_btn).performClick();
		// The sent message is appended as row 11 and the input is cleared.
		waitFor(() -> chat.adapter.getCount() == 12 && chat.inputText.length() == 0);
		assertTrue(visibleText(chat.adapter.getView(11, null, null)).contains("新消息\n"));

		// The right title button dials the telephone passed in the extra.
		chat.findViewById(R.id.activity_right_btn).performClick();
		Intent dial = shadowOf(chat).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse("tel:10000000000"), dial.getData());
		c.destroy();
	}
}
