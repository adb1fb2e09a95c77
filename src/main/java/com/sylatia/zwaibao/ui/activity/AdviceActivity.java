/*
 * Feedback screen: it titles the page, shows a "提交" text button in the title bar and hands its
 * clicks to an AdviceClickListener built with this activity.
 */
package com.sylatia.zwaibao.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleActivity;

public class AdviceActivity extends BaseTitleActivity {
	/**
	 * Package-private, so other classes in this package can read the entered text.
	 */
	EditText inputText;

	@Override
	public int getLayoutId() {
		return R.layout.activity_advice;
	}

	@Override
	public void initView() {
		super.initView();
		inputText = (EditText) findViewById(R.id.input_text);
		setTitle2("意见反馈");
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("提交");
		rightText.setOnClickListener(new AdviceClickListener(this));
	}

}
