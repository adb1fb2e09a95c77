/*
 * Drives the project detail screen in Robolectric against a server reached through the HaoConnect
 * connect classes. `call` turns a callback request into a blocking one by polling until a handler
 * has stored the reply. `addDemand` and `collected` use `call` to create a demand and to read the
 * collect list. `detail` starts the screen for an id and waits until its demand has loaded. The
 * tests cover the price table of demand "1", the comment dialog and its extra links, the login
 * redirects when nobody is logged in, and collecting, uncollecting and an expired login.
 */
package com.sylatia.zwaibao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.connects.CollectConnect;
import com.sylatia.HaoConnect.connects.DemandConnect;
import com.sylatia.HaoConnect.results.CollectResult;
import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class ProjectDetailActivityTest extends AppTestCase {

	/** Sends a request through a connect class and waits for its reply. */
	public static HaoResult call(Consumer<HaoResultHttpResponseHandler> request) {
		// One-element array, because the anonymous handler can only write to an effectively final
		// local. Success and failure both store the reply, so the wait ends either way and the
		// caller must judge the result itself.
		HaoResult[] reply = new HaoResult[1];
		request.accept(new HaoResultHttpResponseHandler() {
			@Override
			public void onSuccess(HaoResult result) {
				reply[0] = result;
			}

			@Override
			public void onFail(HaoResult result) {
				reply[0] = result;
			}
		});
		// Polls until one of the callbacks has run.
		waitFor(() -> reply[0] != null);
		return reply[0];
	}

	/** Adds a demand like the catalogue's demand 1 (logged in); returns its id. */
	public static String addDemand(String name) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("desc_info", name);
		params.put("content", "");
		// Each demand added this way reads back with the platforms iOS,Android and an expected fee
		// of 16000元, as NeedFragmentTest checks.
		params.put("platform", "1,2");
		params.put("option_lists", "1=2&2=3,4");
		// The new demand's id is read from the add reply.
		return call(h -> DemandConnect.requestAdd(params, h, AppContext.getInstance())).findAsString("id");
	}

	static ProjectDetailActivity detail(String id) {
		// The title extra is fixed; only the id decides which demand is loaded.
		Intent intent = new Intent().putExtra("id", id).putExtra("title", "校园跑腿");
		ProjectDetailActivity activity = start(ProjectDetailActivity.class, intent);
		// The demand field is set only once the detail reply has arrived, so the assertions on its
		// text views see loaded values.
		waitFor(() -> activity.demand != null);
		return activity;
	}

	static boolean collected(String id) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", 1);
		// One page of 999 collects is read, so a demand is found only while it is among the first
		// 999.
		params.put("size", 999);
		for (Object c : call(h -> CollectConnect.requestList(params, h, AppContext.getInstance())).findAsList("results>")) {
			if (id.equals(((CollectResult) c).findAsString("demandID"))) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void showsTheDemandWithItsPriceTable() {
		ProjectDetailActivity a = detail("1");
		assertEquals("iOS,Android", a.platformText.getText().toString());
		assertEquals("16000元", a.totalText.getText().toString());
		assertEquals("30个工作日", a.numDaysText.getText().toString());
		// The total row sums days (10+5+15=30) and prices (5000+3000+8000=16000), while its people
		// column shows 2, matching the largest of 2, 1 and 2.
		String[] rows = { "产品设计", "完整设计 10 2 5000", "功能模块", "登录注册 5 1 3000", "即时聊天 15 2 8000", "合计 30 2 16000" };
		assertEquals(rows.length, a.priceAdapter.getCount());
		for (int i = 0; i < rows.length; i++) {
			// visibleText puts each visible text on its own line; trimming and turning newlines
			// into spaces gives one string per row.
			assertEquals(rows[i], visibleText(a.priceAdapter.getView(i, null, a.moduleList)).trim().replace('\n', ' '));
		}
	}

	@Test
	public void commentNeedsContentAndShowsItsLinks() {
		login(USER, PASSWORD);
		ProjectDetailActivity a = detail("1");
		a.findViewById(R.id.comment_btn).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Submitting with no content only shows a toast; the dialog stays open for the next steps.
		dialog.findViewById(R.id.reply_submit_btn).performClick();
		assertEquals("评论看法不能为空", toast());

		// The nanoTime suffix makes the content unique, so this comment can be told apart from
		// those of earlier runs.
		String content = "不错" + System.nanoTime();
		((EditText) dialog.findViewById(R.id.reply_content_edit)).setText(content);
		((EditText) dialog.findViewById(R.id.reply_link_edit)).setText("a.cn");
		// The add-link text adds another edit to the activity's linkEdits, whose first entry is
		// filled next.
		dialog.findViewById(R.id.reply_add_link_text).performClick();
		a.linkEdits.get(0).setText("b.cn");
		dialog.findViewById(R.id.reply_submit_btn).performClick();
		// The newest comment is expected as item 0 once the list has reloaded after the submit.
		waitFor(() -> a.commentAdapter.getCount() > 0
				&& content.equals(((HaoResult) a.commentAdapter.getItem(0)).findAsString("content")));
		assertFalse(dialog.isShowing());
		ViewGroup row = (ViewGroup) a.commentAdapter.getView(0, null, a.commentList);
		// Both links show, each on its own line, in the order they were typed.
		assertEquals("a.cn\nb.cn\n", visibleText(row.findViewById(R.id.extra_layout)));
	}

	@Test
	public void loggedOutCollectAndCommentOpenLogin() {
		ProjectDetailActivity a = detail("1");
		a.collectionButton.performClick();
		// Tapping collect without a login leaves the button unchecked and opens LoginActivity.
		assertFalse(a.collectionButton.isChecked());
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.comment_btn).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void collectThenUncollectIsStored() {
		login(USER, PASSWORD);
		// A new demand with a unique name starts uncollected, whatever earlier runs left behind.
		String id = addDemand("收藏" + System.nanoTime());
		detail(id).collectionButton.performClick();
		waitFor(() -> "收藏成功".equals(toast()));
		// A second screen reads isCollect from the server again, so the stored state is what gets
		// checked.
		ProjectDetailActivity again = detail(id);
		assertEquals("true", again.demand.findAsString("isCollect"));
		assertTrue(again.collectionButton.isChecked());
		assertTrue(collected(id));

		again.collectionButton.performClick();
		waitFor(() -> "取消收藏成功".equals(toast()));
		assertEquals("false", detail(id).demand.findAsString("isCollect"));
		assertFalse(collected(id));

		// The server no longer knows the login: the button goes back.
		HaoConnect.putString("checkCode", "expired");
		// The button starts unchecked here, because the demand was just uncollected; the failing
		// request must uncheck it again after the tap checks it.
		ProjectDetailActivity expired = detail(id);
		expired.collectionButton.performClick();
		waitFor(() -> !expired.collectionButton.isChecked());
	}
}
