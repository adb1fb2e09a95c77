package com.sylatia.zwaibao.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.database.DataSetObserver;
import android.view.View;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.app.AppContext;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class AdaptersTest extends AppTestCase {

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
		a.setData(list("1", "2"));
		a.addData(list("3"));
		assertEquals(list("1", "2", "3"), a.getData());
		assertEquals(3, a.getCount());
		a.setData(list("9"));
		assertEquals(list("9"), a.getData());
		assertEquals(3, changes[0]);

		ChatAdapter c = new ChatAdapter(AppContext.getInstance());
		c.addData(list("3", "4"));
		c.addData(list("1", "2"));
		assertEquals(list("1", "2", "3", "4"), c.getData());
	}

	// the grid's column count once laid out in a 1080 px wide list
	static int columns(View row) {
		row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
		return ((ProjectThemeAdapter.ViewHolder) row.getTag()).priceGlItem.getNumColumns();
	}

	@Test
	public void projectThemeRows() throws Exception {
		ProjectThemeAdapter a = new ProjectThemeAdapter(AppContext.getInstance());
		String s = "{\"modelType\":\"Subject\",\"title\":\"%s\",\"subjectType\":\"%d\"}";
		a.setData(HaoResult.fromReply("{\"results\":[" + String.format(s, "设计", 0) + "," + String.format(s, "功能", 1)
				+ "," + String.format(s, "备注", 2) + "]}").findAsList("results>"), list());
		assertEquals(4, a.getCount());
		View row = a.getView(0, null, null);
		ProjectThemeAdapter.ViewHolder h = (ProjectThemeAdapter.ViewHolder) row.getTag();
		assertEquals("产品平台(多选)", h.priceTvItemTitle.getText().toString());
		assertEquals(4, columns(row));
		String[] titles = {"设计(单选)", "功能(多选)", "备注(填空)"};
		for (int i = 1; i < 4; i++) {
			assertEquals(row, a.getView(i, row, null));
			assertEquals(titles[i - 1], h.priceTvItemTitle.getText().toString());
			assertEquals(2, columns(row));
		}
	}
}
