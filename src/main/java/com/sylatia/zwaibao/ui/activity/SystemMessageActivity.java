/*
 * Shows one system message by loading the HTML from the "content" extra straight into the WebView.
 */
package com.sylatia.zwaibao.ui.activity;

import android.webkit.WebView;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleActivity;

/**
 * 系统消息，纯显示
 */

public class SystemMessageActivity extends BaseTitleActivity{

	WebView webView;
	@Override
	public int getLayoutId() {
		return R.layout.activity_system_message;
	}

	@Override
	public void initView() {
		super.initView();
		webView=(WebView)findViewById(R.id.webView);
		setTitle2("消息详情");
		
		String html=getIntent().getStringExtra("content");
        // With a null base URL, relative links in the HTML resolve against about:blank.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
	}
}
