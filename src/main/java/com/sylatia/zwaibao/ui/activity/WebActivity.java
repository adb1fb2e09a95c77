/*
 * Shows a page from an HTML "content" extra, a "url" extra, or both, loading whichever is present.
 */
package com.sylatia.zwaibao.ui.activity;

import android.webkit.WebView;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleActivity;

/**
 * 纯显示页面
 */

public class WebActivity extends BaseTitleActivity{
	private WebView webView;

	@Override
	public int getLayoutId() {
		return R.layout.activity_web;
	}

	@Override
	public void initView() {
		super.initView();
		setTitle2("页面详情");
		webView=(WebView)findViewById(R.id.webView);

		String html=getIntent().getStringExtra("content");
		if(html!=null)
			webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		// If both extras are given, the URL loads second and replaces the HTML.
		String url=getIntent().getStringExtra("url");
		if(url!=null)
		webView.loadUrl(url);
	}
}
