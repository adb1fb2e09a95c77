/*
 * Exercises the "mine" list screens and the unread badge with fresh accounts. A new user sees
 * empty lists, then rows for the demand, reply and collection they made. A reply from another
 * account shows as unread until tapped. newUser registers through the screens, and as switches
 * account by clearing saved info before login. call sends any connect-class request and returns
 * its OK reply. open starts a list and waits for its first page, and rows unwraps the header
 * adapter.
 */
package com.sylatia.zwaibao.ui.activity;

import static com.sylatia.zwaibao.ui.activity.RegisterActivityTest.fresh;
import static com.sylatia.zwaibao.ui.activity.RegisterActivityTest.throughScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.connects.CollectConnect;
import com.sylatia.HaoConnect.connects.DemandConnect;
import com.sylatia.HaoConnect.connects.DemandReplyConnect;
import com.sylatia.HaoConnect.connects.MessageLogConnect;
import com.sylatia.HaoConnect.results.MessageLogResult;
import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.base.BaseListAdapter;
import com.sylatia.zwaibao.base.BaseTitleListActivity;
import com.sylatia.zwaibao.ui.fragment.MineFragment;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineActivityTest extends AppTestCase {

	@Test
	public void mineListsAreEmptyForANewUserThenShowWhatTheUserMade() {
		String telephone = newUser();
		List<Class<? extends BaseTitleListActivity>> lists = List.of(MineProjectActivity.class,
				MineCommentActivity.class, MineCollectionActivity.class, MineMessageActivity.class);
		for (Class<? extends BaseTitleListActivity> type : lists) {
			// Each of the four lists loads an empty first page and shows its status layout.
			BaseTitleListActivity a = open(type);
			assertEquals(0, rows(a).getCount());
			assertEquals(View.VISIBLE, a.statusLayout.getVisibility());
		}
		// The demand, reply and collection fill the first three lists. The message list is not
		// checked again.
		String id = addDemand("我的项目" + telephone);
		call(DemandReplyConnect::requestAdd, "demand_id", id, "content", "我的评论", "app_link", "");
		call(CollectConnect::requestCollect, "demand_id", id);
		for (int i = 0; i < 3; i++) {
			BaseTitleListActivity a = open(lists.get(i));
			assertEquals(View.GONE, a.statusLayout.getVisibility());
			// Index 1 is MineCommentActivity, whose row shows the comment text. The project and
			// collection rows show the demand name.
			assertTrue(row(a, 0).contains(i == 1 ? "我的评论" : "我的项目" + telephone));
		}
	}

	@Test
	public void replyOnMyDemandIsUnreadUntilTappedSystemMessageOpens() {
		String telephone = newUser();
		String id = addDemand("有人回复" + telephone);
		// The reply is posted from the 10000000000 account, then the test signs back in as the new
		// user.
		as("10000000000", PASSWORD);
		call(DemandReplyConnect::requestAdd, "demand_id", id, "content", "客服的回复", "app_link", "");
		as(telephone, "abc123");

		MainActivity main = start(MainActivity.class, null);
		// MineFragment is found by its type, not by its position.
		main.checkTab(4);
		View mine = main.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof MineFragment).findFirst().get().getView();
		TextView badge = mine.findViewById(R.id.message_num_text);
		TextView name = mine.findViewById(R.id.name_text);
		// The test waits until both the badge and the user's name have loaded.
		waitFor(() -> badge.getVisibility() == View.VISIBLE && telephone.equals(name.getText().toString()));
		// One unread reply gives a badge of "1".
		assertEquals("1", badge.getText().toString());

		MineMessageActivity m = (MineMessageActivity) open(MineMessageActivity.class);
		assertTrue(row(m, 0).contains("有人回复" + telephone) && row(m, 0).contains("客服的回复"));
		// Tapping a reply row starts no screen. The unread count reaching 0 on the server is
		// polled for afterwards.
		tapRow(m, 0);
		assertNull(shadowOf(m).getNextStartedActivity());
		waitFor(() -> "0".equals(call(MessageLogConnect::requestUnlooknum).find("count").toString()));
		// Checking the tab again reloads the badge, which hides at zero.
		main.checkTab(4);
		waitFor(() -> badge.getVisibility() == View.GONE);

		as(USER, PASSWORD);
		MineMessageActivity sys = (MineMessageActivity) open(MineMessageActivity.class);
		int at;
		// Loads more pages until a system row appears. If the pages stop growing, waitFor times
		// out.
		while ((at = systemRow(rows(sys))) < 0) {
			int shown = rows(sys).getCount();
			sys.loadData(true);
			waitFor(() -> rows(sys).getCount() > shown);
		}
		assertTrue(row(sys, at).contains("系统消息"));
		tapRow(sys, at);
		// Tapping the system row opens SystemMessageActivity, which shows the message as HTML.
		SystemMessageActivity opened = (SystemMessageActivity) next(sys);
		assertEquals("欢迎使用找外包！", shadowOf((WebView) opened.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
	}

	/**
	 * The account is registered with "abc123", which is the password as() uses later for it.
	 */
	private static String newUser() {
		String telephone = fresh();
		throughScreens(R.id.register_text, telephone, "abc123");
		login(telephone, "abc123");
		return telephone;
	}

	/**
	 * The saved user info is cleared first, because login returns as soon as any user id is set.
	 */
	private static void as(String telephone, String password) {
		HaoConnect.setCurrentUserInfo("", "", "");
		AppContext.getInstance().setUserId("");
		login(telephone, password);
	}

	/**
	 * Returns the new demand's id as a string, taken from the OK reply.
	 */
	private static String addDemand(String name) {
		return call(DemandConnect::requestAdd, "desc_info", name, "option_lists", "1=1&2=3,6", "platform", "1,2",
				"content", "内容").find("id").toString();
	}

	/**
	 * Matches the static request methods' (params, handler, context) signature, so references such
	 * as DemandConnect::requestAdd fit it.
	 */
	interface Route {
		void send(Map<String, Object> params, HaoResultHttpResponseHandler handler, Context context);
	}

	/** Sends a request through a connect class and returns its OK reply. */
	private static HaoResult call(Route route, String... keysAndValues) {
		// Arguments are read as key/value pairs. For example, ("demand_id", id) makes one entry.
		// An odd count throws on the missing value.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		HaoResult[] reply = new HaoResult[1];
		route.send(params, new HaoResultHttpResponseHandler() {
			@Override
			public void onSuccess(HaoResult result) {
				reply[0] = result;
			}
		}, AppContext.getInstance());
		// Only success fills reply, so a failed request times out here.
		waitFor(() -> reply[0] != null);
		return reply[0];
	}

	/** Starts a mine list and waits for its first page. */
	private static BaseTitleListActivity open(Class<? extends BaseTitleListActivity> type) {
		BaseTitleListActivity a = start(type, null);
		// Non-null data means the first page has arrived, even if it is empty.
		waitFor(() -> rows(a).getData() != null);
		return a;
	}

	private static BaseListAdapter rows(BaseTitleListActivity a) {
		// The list has header views, so the ListView's adapter wraps the BaseListAdapter.
		return (BaseListAdapter) ((HeaderViewListAdapter) a.listView.getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	private static String row(BaseTitleListActivity a, int i) {
		return visibleText(rows(a).getView(i, null, a.listView.getRefreshableView()));
	}

	private static void tapRow(BaseTitleListActivity a, int i) {
		ListView list = a.listView.getRefreshableView();
		// Positions count the header views. With one header, row 0 is position 1.
		list.performItemClick(null, list.getHeaderViewsCount() + i, i);
	}

	private static int systemRow(BaseListAdapter rows) {
		for (int i = 0; i < rows.getCount(); i++) {
			// A row whose mType is "1" is taken as the system row. The caller then checks that it
			// reads "系统消息".
			if ("1".equals(((MessageLogResult) rows.getItem(i)).findMType().toString())) {
				return i;
			}
		}
		return -1;
	}
}
