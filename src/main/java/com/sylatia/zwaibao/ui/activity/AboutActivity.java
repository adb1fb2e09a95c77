/*
 * Shows the about page: after the base setup it titles the screen and loads a fixed remote page
 * into the layout's web view.
 */
package com.sylatia.zwaibao.ui.activity;

import android.webkit.WebView;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleActivity;

public class AboutActivity extends BaseTitleActivity {
	private WebView webView;
	@Override
	public int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	public void initView() {
		super.initView();
		setTitle2("关于我们");
		webView = (WebView)findViewById(R.id.webview);
		webView.loadUrl("http://api.service.example/abort.php");
	}

}
