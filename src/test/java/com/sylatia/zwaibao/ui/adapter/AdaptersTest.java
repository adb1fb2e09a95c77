/*
 * Tests list adapters with made-up replies built by HaoResult.fromReply from JSON strings and read
 * through "results>". They check the paging rules of ProjectAdapter and ChatAdapter,
 * ProjectThemeAdapter's platform row and grid columns, and ChatAdapter's card text. They also
 * check that recycled PriceGridViewAdapter cells show their own choice, and that comment and
 * collect rows missing fields still bind.
 */
package com.sylatia.zwaibao.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.CheckBox;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.results.SubjectResult;
import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.base.BaseListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

public class AdaptersTest extends AppTestCase {

	/**
	 * Returns a raw, mutable ArrayList, the untyped kind the adapters' setData and addData take
	 * here.
	 */
	static ArrayList list(String... s) {
		return new ArrayList<>(Arrays.asList(s));
	}

	@Test
	public void pageOneReplacesLaterPagesAppendChatPrependsOlder() {
		ProjectAdapter a = new ProjectAdapter(AppContext.getInstance());
		int[] changes = {0};
		a.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes[0]++;
			}
		});
		// setData, addData and setData again give the three change notifications counted below,
		// one per call.
		a.setData(list("1", "2"));
		a.addData(list("3"));
		assertEquals(list("1", "2", "3"), a.getData());
		assertEquals(3, a.getCount());
		a.setData(list("9"));
		assertEquals(list("9"), a.getData());
		assertEquals(3, changes[0]);

		// ChatAdapter puts added data in front: adding 3,4 and then 1,2 gives 1,2,3,4.
		ChatAdapter c = new ChatAdapter(AppContext.getInstance());
		c.addData(list("3", "4"));
		c.addData(list("1", "2"));
		assertEquals(list("1", "2", "3", "4"), c.getData());
	}

	// the grid's column count once laid out in a 1080 px wide list
	static int columns(View row) {
		// A height spec of 0 means unspecified with size 0; only the 1080 px width bears on the
		// column count.
		row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
		return ((ProjectThemeAdapter.ViewHolder) row.getTag()).priceGlItem.getNumColumns();
	}

	@Test
	public void projectThemeRows() throws Exception {
		ProjectThemeAdapter a = new ProjectThemeAdapter(AppContext.getInstance());
		// subjectType 0, 1 and 2 are expected to show as 单选, 多选 and 填空 after the title.
		String s = "{\"modelType\":\"Subject\",\"title\":\"%s\",\"subjectType\":\"%d\"}";
		a.setData(HaoResult.fromReply("{\"results\":[" + String.format(s, "设计", 0) + "," + String.format(s, "功能", 1)
				+ "," + String.format(s, "备注", 2) + "]}").findAsList("results>"), list());
		// Three subjects plus the platform row at position 0 make 4 rows.
		assertEquals(4, a.getCount());
		View row = a.getView(0, null, null);
		ProjectThemeAdapter.ViewHolder h = (ProjectThemeAdapter.ViewHolder) row.getTag();
		assertEquals("产品平台(多选)", h.priceTvItemTitle.getText().toString());
		// The platform row lays out 4 columns and each subject row 2.
		assertEquals(4, columns(row));
		String[] titles = {"设计(单选)", "功能(多选)", "备注(填空)"};
		for (int i = 1; i < 4; i++) {
			// The recycled row is returned as it is, so the same holder h shows each new title.
			assertEquals(row, a.getView(i, row, null));
			assertEquals(titles[i - 1], h.priceTvItemTitle.getText().toString());
			assertEquals(2, columns(row));
		}
	}

	static ArrayList results(String... items) throws Exception {
		return HaoResult.fromReply("{\"results\":[" + String.join(",", items) + "]}").findAsList("results>");
	}

	@Test
	public void chatRowShowsEachRecordAsItIs() throws Exception {
		ChatAdapter a = new ChatAdapter(AppContext.getInstance());
		String m = "{\"modelType\":\"Message\",\"userID\":\"1\",\"createTime\":\"2015-06-01 10:00:00\",\"content\":\"%s\","
				+ "\"userLocal\":{\"username\":\"客服\",\"headImg\":\"\"}}";
		// The card text is given three ways: with a label (six fields), without it (five fields),
		// and cut short, which is too short to be a card.
		String card = "[zwb:t=1&i=5&project=descInfo=名|platform=iOS|moduleName=登录|numDays=3|total=100";
		a.setData(results(String.format(m, card + "|label=加急]"), String.format(m, card + "]"), String.format(m, "[zwb:t=1&i=5")));
		View row = a.getView(0, null, null);
		// A labelled card shows the label above the demand name.
		assertTrue(visibleText(row).contains("加急\n名\n"));
		a.getView(1, row, null); // five fields: no top text
		assertTrue(visibleText(row).contains("10:00\n名\n"));
		a.getView(2, row, null); // too short for a card: plain text
		assertTrue(visibleText(row).endsWith("10:00\n[zwb:t=1&i=5\n"));
	}

	@Test
	public void recycledGridCellShowsItsOwnChoiceAndReportsNothing() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SubjectResult subject = (SubjectResult) HaoResult.fromReply("{\"results\":{\"modelType\":\"Subject\",\"subjectOption\":"
				+ "[{\"modelType\":\"SubjectOption\",\"id\":\"3\",\"content\":\"甲\"},{\"modelType\":\"SubjectOption\",\"id\":\"4\",\"content\":\"乙\"}]}}");
		// With "2" in historyList, the platform grid's second cell counts as chosen; the subject
		// grid's chosen list holds option id "4", its second cell.
		AppContext.getInstance().historyList.add("2");
		ArrayList<String> reported = new ArrayList<>();
		for (PriceGridViewAdapter g : new PriceGridViewAdapter[] { new PriceGridViewAdapter(activity, null, list("1", "2"), list("iOS", "Android"), null, null),
				new PriceGridViewAdapter(activity, subject, null, null, null, list("4")) }) {
			g.setOnGridItemClickListener((platform, option, flag, box) -> reported.add(platform + "/" + option));
			View cell = g.getView(0, null, null);
			CheckBox box = (CheckBox) cell.findViewById(R.id.checkbox);
			g.getView(1, cell, null); // the chosen position
			// Binding a cell must not report to the click listener.
			assertEquals(list(), reported);
			assertTrue(box.isChecked());
			// Rebinding the recycled cell for position 0 must clear the check left by position 1.
			g.getView(0, cell, null);
			assertFalse(box.isChecked());
		}
	}

	@Test
	public void rowsMissingAFieldAreBoundInFull() throws Exception {
		AppContext app = AppContext.getInstance();
		ProjectAdapter p = new ProjectAdapter(app);
		// An empty demandInfo must still bind without throwing.
		p.setData(results("{\"modelType\":\"Collect\",\"demandInfo\":[]}")); // its demand is gone
		p.getView(0, null, null);

		String r = "{\"modelType\":\"DemandReply\",\"userID\":\"2\",\"content\":\"评\",\"createTime\":\"2015-06-01 10:00:00\","
				+ "\"demandLocal\":{\"descInfo\":\"需\"},\"userLocal\":{\"username\":\"%s\"%s}%s}";
		// The first reply has an avatar and an app link, the second neither; the second is bound
		// into the first's recycled row.
		ArrayList replies = results(String.format(r, "甲", ",\"headImg\":\"h.png\"", ",\"appLink\":\"a\""), String.format(r, "乙", "", ""));
		for (BaseListAdapter a : new BaseListAdapter[] { new ProjectCommentAdapter(app), new ProjectMyCommentAdapter(app) }) {
			a.setData(replies);
			View row = a.getView(0, null, null);
			a.getView(1, row, null); // no avatar, no links
			// The recycled row shows the second reply's name.
			assertTrue(visibleText(row).contains("乙\n"));
		}
	}
}
