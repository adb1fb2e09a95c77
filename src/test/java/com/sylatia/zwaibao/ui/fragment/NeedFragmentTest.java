/*
 * Adds ten demands under one unique name, then opens MainActivity and its demand tab. It checks
 * that the first page holds these ten rows, that the carousel has one dot per image with the first
 * dot checked, and that loadData(true) adds older demands after them. It also checks that tapping
 * the first row opens ProjectDetailActivity, and that the carousel's scroll thread ends when the
 * screen is destroyed.
 */
package com.sylatia.zwaibao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.ui.activity.MainActivity;
import com.sylatia.zwaibao.ui.activity.ProjectDetailActivity;
import com.sylatia.zwaibao.ui.activity.ProjectDetailActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NeedFragmentTest extends AppTestCase {

	@Test
	public void showsCarouselAndPagedDemandsAndOpensOne() throws InterruptedException {
		login(USER, PASSWORD);
		String id = null, name = "需求" + System.nanoTime();
		// Ten new demands fill the first page of ten, newest first, so id, the last one added,
		// becomes item 0.
		for (int i = 0; i < 10; i++) {
			id = ProjectDetailActivityTest.addDemand(name);
		}
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
		MainActivity main = screen.get();
		NeedFragment need = (NeedFragment) main.getSupportFragmentManager().getFragments().get(0);
		// Waits for both the first page and the carousel images.
		waitFor(() -> need.adapter.getCount() == 10 && need.imageList != null);
		ListView list = need.listView.getRefreshableView();
		String row = visibleText(need.adapter.getView(0, null, list));
		assertTrue(row, row.contains(name + "\n") && row.contains("预期费用:16000元") && row.contains("平台:iOS,Android"));

		ViewGroup dots = (ViewGroup) main.findViewById(R.id.ll_point_group);
		assertEquals(need.imageList.size(), dots.getChildCount());
		// Comparing constant states tells which dot carries the checked drawable.
		Object checked = main.getResources().getDrawable(R.drawable.ic_point_checked).getConstantState();
		assertEquals(checked, dots.getChildAt(0).getBackground().getConstantState());
		assertNotEquals(checked, dots.getChildAt(1).getBackground().getConstantState());

		// Loading with true adds a further page after the first: the count passes 10, item 0 stays
		// the same, and item 10 is an older demand.
		need.loadData(true);
		waitFor(() -> need.adapter.getCount() > 10);
		assertEquals(id, ((HaoResult) need.adapter.getItem(0)).findAsString("id"));
		assertNotEquals(name, ((HaoResult) need.adapter.getItem(10)).findAsString("descInfo"));

		// The row position is offset by the header count; a null view is enough for the click.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(id, open.getStringExtra("id"));
		assertEquals(name, open.getStringExtra("title"));

		// The carousel's thread ends with the screen.
		screen.destroy();
		// Waits up to five seconds for the thread to stop.
		need.viewPager.scrollThread.join(5000);
		assertFalse(need.viewPager.scrollThread.isAlive());
	}
}
