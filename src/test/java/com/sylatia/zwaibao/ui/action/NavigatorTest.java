package com.sylatia.zwaibao.ui.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.ui.activity.ProjectDetailActivity;
import com.sylatia.zwaibao.ui.activity.WebActivity;

import org.junit.Test;

public class NavigatorTest extends AppTestCase {

	@Test
	public void eachTypeOpensItsTarget() {
		Activity a = start(Activity.class, null);
		Navigator.open(a, 1, "7");
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("7", i.getStringExtra("id"));

		Navigator.open(a, 20, "<p>找外包</p>");
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("<p>找外包</p>", i.getStringExtra("content"));

		Navigator.open(a, 21, "www.example.com");
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://www.example.com", i.getDataString());
		Navigator.open(a, 21, "https://example.com");
		assertEquals("https://example.com", shadowOf(a).getNextStartedActivity().getDataString());
	}
}
