/*
 * Activity base that binds a shared title bar: title text, back button, right-side text and
 * button, and a collection toggle. Tapping back closes the activity. Subclasses that override
 * initView must call super first so these fields are set. Subclasses that override onClick should
 * pass unhandled ids to super, or back stops working.
 */
package com.sylatia.zwaibao.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sylatia.zwaibao.R;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseTitleActivity extends BaseActivity implements View.OnClickListener {

	protected TextView titleText;
	protected ImageButton backButton;
	protected TextView rightText;
	protected ImageButton rightButton;
	public ToggleButton collectionButton;
	public Map<String, Object> params = new HashMap<String, Object>();
	@Override
	public void initView() {
		findViewById(R.id.activity_back_btn).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.activity_title_text);
		backButton = (ImageButton) findViewById(R.id.activity_back_btn);
		// findViewById returns null when the layout lacks an id. Only the back button is
		// dereferenced here, so it is the one id every subclass layout must contain.
		collectionButton = (ToggleButton)findViewById(R.id.activity_btn_collection);
		backButton.setOnClickListener(this);
		rightText=(TextView) findViewById(R.id.activity_right_text);
		rightButton=(ImageButton)findViewById(R.id.activity_right_btn);
	}

	/**
	 * Writes to the custom title view; Activity.setTitle is a separate method and does not touch
	 * this view.
	 */
	public void setTitle2(String title) {
		titleText.setText(title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_back_btn:
			finish();
			break;
		default:
			break;
		}
	}
}
