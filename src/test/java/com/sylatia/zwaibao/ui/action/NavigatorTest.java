/*
 * Checks Navigator.open's dispatch on the type number. Type 1 starts ProjectDetailActivity with
 * the value as its "id" extra. Type 20 shows the value as HTML in WebActivity's WebView. Type 21
 * opens the value as a link with a view intent.
 */
package com.sylatia.zwaibao.ui.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.ui.activity.ProjectDetailActivity;
import com.sylatia.zwaibao.ui.activity.WebActivity;

import org.junit.Test;

public class NavigatorTest extends AppTestCase {

	@Test
	public void eachTypeOpensItsTarget() {
		// A bare Activity is enough as a host, since only the intents it starts are inspected.
		Activity a = start(Activity.class, null);
		Navigator.open(a, 1, "7");
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("7", i.getStringExtra("id"));

		// % and # are shown as they are
		Navigator.open(a, 20, "<p>找外包 100% #1</p>");
		// next builds the started WebActivity so its WebView can be read. The HTML must arrive
		// with % and # unchanged.
		WebView web = (WebView) ((WebActivity) next(a)).findViewById(R.id.webView);
		assertEquals("<p>找外包 100% #1</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

		Navigator.open(a, 21, "www.example.com");
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://www.example.com", i.getDataString());
		Navigator.open(a, 21, "https://example.com");
		assertEquals("https://example.com", shadowOf(a).getNextStartedActivity().getDataString());
	}
}
