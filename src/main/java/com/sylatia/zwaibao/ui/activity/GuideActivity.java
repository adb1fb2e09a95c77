/*
 * Start choice screen: tapping either option starts MainActivity with type 0 for guide_project or
 * 1 for guide_zwb and ispush false, then finishes so that back does not return here.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseActivity;

public class GuideActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void initView() {
		findViewById(R.id.guide_project).setOnClickListener(this);
		findViewById(R.id.guide_zwb).setOnClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_guide;
	}

	@Override
	public void onClick(View v) {
		int type = 0;
		switch (v.getId()) {
		case R.id.guide_project:
			type = 0;
			break;
		case R.id.guide_zwb:
			type = 1;
			break;
		}
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("ispush", false);
		intent.putExtra("type", type);
		startActivity(intent);
		finish();
	}

}
