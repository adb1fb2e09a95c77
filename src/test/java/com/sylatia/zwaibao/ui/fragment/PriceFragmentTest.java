/*
 * Tests the quote tab. The form has a platform row at position 0 and a row for each subject, whose
 * choices are held in AppContext lists. The first test ticks choices, submits and reads the
 * computed table on PriceDetailActivity. The second checks the form's refusals in order and the
 * redirect to login. The third drives PriceGridItemListener directly to check single choice,
 * multiple choice and platform choice. The main and form fields are set by showQuoteTab, which
 * must run before the other helpers.
 */
package com.sylatia.zwaibao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.ui.activity.LoginActivity;
import com.sylatia.zwaibao.ui.activity.MainActivity;
import com.sylatia.zwaibao.ui.activity.PriceDetailActivity;
import com.sylatia.zwaibao.ui.adapter.PriceListViewAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

public class PriceFragmentTest extends AppTestCase {
	MainActivity main;
	PriceFragment form;

	void showQuoteTab() {
		main = start(MainActivity.class, null);
		main.checkTab(2);
		form = (PriceFragment) main.getSupportFragmentManager().getFragments().get(1);
	}

	void openQuoteTab() {
		showQuoteTab();
		// form.adapter is set only once the form's data has loaded.
		waitFor(() -> form.adapter != null);
	}

	/** Ticks the check box of a grid cell: row 0 platforms, row n the n-th subject's options. */
	void tick(int row, int cell) {
		// Builds new row and cell views from the adapters, so the click reaches the adapter's
		// listener without touching what is on screen.
		GridView grid = (GridView) form.adapter.getView(row, null, form.listView).findViewById(R.id.price_gl_item);
		grid.getAdapter().getView(cell, null, grid).findViewById(R.id.checkbox).performClick();
	}

	/** The check box that the screen shows in a grid cell. */
	CheckBox shownBox(int row, int cell) {
		// Reads the laid-out children, which exist only for rows on screen; hence the tall screen
		// config on the first test.
		GridView grid = (GridView) form.listView.getChildAt(row).findViewById(R.id.price_gl_item);
		return (CheckBox) grid.getChildAt(cell).findViewById(R.id.checkbox);
	}

	String submit(String name) {
		form.nameEdit.setText(name);
		main.findViewById(R.id.submit_btn).performClick();
		// Returns the toast the submit showed.
		return toast();
	}

	@Test
	@Config(qualifiers = "h1500dp") // every row on the screen
	public void quoteOpensTheComputedPriceTableAndDoneShowsTheDemands() {
		login(USER, PASSWORD);
		openQuoteTab();
		assertEquals(4, form.adapter.getCount());
		shownBox(0, 0).performClick(); // iOS
		tick(0, 1); // Android
		shownBox(1, 0).performClick(); // 产品设计: 简单原型, then, on the tab shown anew, 完整设计 in its place
		PriceListViewAdapter first = form.adapter;
		main.checkTab(1);
		main.checkTab(2);
		// Switching tabs builds a new adapter; the wait also needs the earlier choice to be shown
		// again.
		waitFor(() -> form.adapter != first && shownBox(1, 0).isChecked());
		shownBox(1, 1).performClick(); // 完整设计 5000, 10 days, 2 people
		// Ticking the second option of a single-choice subject unchecks the first.
		assertFalse(shownBox(1, 0).isChecked());
		tick(2, 0); // 功能模块: 登录注册 3000, 5, 1
		tick(2, 1); // 即时聊天 8000, 15, 2
		form.nameEdit.setText("测试报价");
		main.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent started = shadowOf(main).peekNextStartedActivity();
		// After a submit the form is cleared.
		waitFor(() -> !shownBox(0, 0).isChecked()); // the form starts empty again
		Activity detail = next(main);
		assertTrue(detail instanceof PriceDetailActivity);
		assertEquals("测试报价", started.getStringExtra("title"));
		ListView shown = ((PriceDetailActivity) detail).listView.getRefreshableView();
		waitFor(() -> shown.getAdapter() != null); // set when the price table has arrived
		// The detail list wraps its adapter in a HeaderViewListAdapter, so the table is read from
		// the wrapped one.
		ListAdapter[] table = { ((HeaderViewListAdapter) shown.getAdapter()).getWrappedAdapter() };
		String[] rows = { "产品设计\n", "完整设计\n10\n2\n5000\n", "功能模块\n", "登录注册\n5\n1\n3000\n", "即时聊天\n15\n2\n8000\n",
				"合计\n30\n2\n16000\n" };
		assertEquals(rows.length, table[0].getCount());
		for (int i = 0; i < rows.length; i++) {
			assertEquals(rows[i], visibleText(table[0].getView(i, null, null)));
		}

		detail.findViewById(R.id.finish_btn).performClick();
		assertTrue(detail.isFinishing());
		// The detail screen's result is handed back by hand; main then shows its first tab.
		shadowOf(main).receiveResult(started, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tab_group);
		assertEquals(tabs.getChildAt(0).getId(), tabs.getCheckedRadioButtonId());
	}

	@Test
	public void formRefusesMissingInputAndAsksForALogin() {
		showQuoteTab();
		// Before the platforms load, none can be chosen, so the platform message comes first even
		// with a valid name.
		assertEquals("请至少选择一个产品平台", submit("报价")); // before the platforms have loaded
		waitFor(() -> form.adapter != null);
		// A blank name counts as empty.
		assertEquals("请填写产品名称", submit(" "));
		// Eleven characters, over the limit of 10; the next name has exactly 10 and passes the
		// name check.
		assertEquals("产品名称不要超过10个字", submit("一二三四五六七八九十一"));
		assertEquals("请至少选择一个产品平台", submit("一二三四五六七八九十"));
		// Ticks the third platform, then ticks and unticks the third subject's first option.
		tick(0, 2);
		tick(3, 0);
		tick(3, 0); // unticked again: the subject is left without options
		assertEquals("请至少选择一个需求选项", submit("报价"));

		tick(3, 1);
		// With every field valid but nobody logged in, submitting opens LoginActivity.
		submit("报价");
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void gridTapsFollowTheChoiceRules() {
		AppContext app = AppContext.getInstance();
		// The listener is built with null; everything it does here comes from the call arguments
		// and the AppContext lists.
		PriceGridItemListener listener = new PriceGridItemListener(null);
		CheckBox first = new CheckBox(app), second = new CheckBox(app);
		first.setChecked(true);
		// In single-choice calls (fifth argument 0), choosing id 2 under position 1 unchecks the
		// box of id 1 and keeps only "2".
		listener.onGridViewItemListener(0, 1, 1, false, 0, first);
		second.setChecked(true);
		listener.onGridViewItemListener(0, 1, 2, false, 0, second);
		assertFalse(first.isChecked());
		assertTrue(second.isChecked());
		assertEquals(Arrays.asList("2"), app.listsByPosition.get(1));
		// Tapping the chosen id again empties the list for position 1.
		listener.onGridViewItemListener(0, 1, 2, false, 0, second);
		assertEquals(Arrays.asList(), app.listsByPosition.get(1));

		app.favoriteList.clear();
		app.listsByPosition.clear();
		// In multiple-choice calls (fifth argument 1), ids 3, 4 and 5 are added and the second tap
		// on 3 removes it, leaving 4 and 5.
		listener.onGridViewItemListener(0, 2, 3, false, 1, first);
		listener.onGridViewItemListener(0, 2, 4, false, 1, second);
		listener.onGridViewItemListener(0, 2, 5, false, 1, second);
		listener.onGridViewItemListener(0, 2, 3, false, 1, first);
		assertEquals(Arrays.asList("2"), app.favoriteList);
		assertEquals(Arrays.asList("4", "5"), app.listsByPosition.get(2));

		first.setChecked(true);
		// Platform calls (fourth argument true) add "3" only once over two taps with a checked
		// box; the later call with an unchecked box removes it.
		listener.onGridViewItemListener(3, 0, 0, true, 0, first);
		listener.onGridViewItemListener(3, 0, 0, true, 0, first);
		listener.onGridViewItemListener(1, 0, 0, true, 0, second);
		assertEquals(Arrays.asList("3", "1"), app.historyList);
		first.setChecked(false);
		listener.onGridViewItemListener(3, 0, 0, true, 0, first);
		assertEquals(Arrays.asList("1"), app.historyList);
	}
}
