/*
 * Registers two accounts; the first sends two messages to the second. The test then switches to
 * the receiver and opens the messages tab of MainActivity. The tab must list one conversation
 * showing an unread count of 2, and tapping the row must open ChatActivity with the sender's
 * telephone as title and telephone and the sender's id as target.
 */
package com.sylatia.zwaibao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.connects.MessageConnect;
import com.sylatia.zwaibao.Accounts;
import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.ui.activity.ChatActivity;
import com.sylatia.zwaibao.ui.activity.MainActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class MessageFragmentTest extends AppTestCase {

	@Test
	public void tabListsTheConversationWithItsUnreadCountAndOpensTheChat() {
		String[] sender = Accounts.register(), me = Accounts.register();
		login(sender[0], PASSWORD);
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("receiver_id", me[1]);
		p.put("content", "在吗");
		int[] replies = new int[1];
		// Both requests are in flight at once; the counter counts successful replies and the wait
		// needs both.
		for (int i = 0; i < 2; i++) {
			MessageConnect.requestAdd(p, new HaoResultHttpResponseHandler() {
				@Override
				public void onSuccess(com.sylatia.HaoConnect.HaoResult r) {
					replies[0]++;
				}
			}, AppContext.getInstance());
		}
		waitFor(() -> replies[0] == 2);
		// switchTo makes the receiver the logged-in user before the screen opens.
		Accounts.switchTo(me[0]);

		MainActivity main = start(MainActivity.class, null);
		main.checkTab(3);
		// Tab 3 is expected as fragment index 2 in the fragment manager.
		MessageFragment tab = (MessageFragment) main.getSupportFragmentManager().getFragments().get(2);
		waitFor(() -> tab.adapter.getCount() == 1);
		View row = tab.adapter.getView(0, null, null);
		assertEquals("2", ((android.widget.TextView) row.findViewById(R.id.message_num_text)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.message_num_text).getVisibility());

		ListView list = tab.listView.getRefreshableView();
		// The pull-to-refresh list has header views, so the first row's position is offset by
		// their count.
		list.performItemClick(row, list.getHeaderViewsCount(), 0);
		Intent chat = shadowOf(main).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(sender[0], chat.getStringExtra("title"));
		assertEquals(sender[1], chat.getStringExtra("target"));
		assertEquals(sender[0], chat.getStringExtra("telephone"));
	}
}
