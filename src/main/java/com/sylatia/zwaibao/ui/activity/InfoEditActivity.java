/*
 * Fills the edit box from the intent extras in initView and hands its text back through setResult
 * when the title bar's right text is tapped.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleActivity;

/**
 * Edits one text field. Extras: title, hint, ori (the current text), max (characters). "保存"
 * returns the text as "results" with RESULT_OK.
 */
public class InfoEditActivity extends BaseTitleActivity {
	private EditText infoEdit;

	@Override
	public int getLayoutId() {
		return R.layout.activity_info_edit;
	}

	@Override
	public void initView() {
		super.initView();
		setTitle2(getIntent().getStringExtra("title"));
		infoEdit = (EditText) findViewById(R.id.info_edit);
		// Without a "max" extra the cap is 10 characters; setText runs after the filter, so an
		// "ori" longer than the cap is cut to it.
		infoEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(getIntent().getIntExtra("max", 10)) });
		infoEdit.setHint(getIntent().getStringExtra("hint"));
		infoEdit.setText(getIntent().getCharSequenceExtra("ori"));
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("保存");
		// The activity itself handles the tap, and onClick matches it by the activity_right_text
		// id.
		rightText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.activity_right_text:
			Intent data = new Intent();
			// The text goes back as typed, even when empty.
			data.putExtra("results", infoEdit.getText().toString());
			setResult(RESULT_OK, data);
			finish();
			break;
		}
	}
}
