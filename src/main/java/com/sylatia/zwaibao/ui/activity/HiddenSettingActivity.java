/*
 * Switches the stored "url" setting between "test" and "normal". The radio group starts on normal
 * when the stored value is null, empty or "normal", and on test for any other value.
 */
package com.sylatia.zwaibao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.ActivityStack;
import com.sylatia.zwaibao.base.BaseActivity;

public class HiddenSettingActivity extends BaseActivity implements View.OnClickListener{

	private RadioGroup settingGroup;
	private Button commitButton;

	@Override
	public int getLayoutId() {
		return R.layout.hidden_setting;
	}

	@Override
	public void initView() {
		settingGroup = (RadioGroup)findViewById(R.id.setting);
		commitButton = (Button)findViewById(R.id.commit);
		commitButton.setOnClickListener(this);
		String url = HaoConnect.getString("url");
		if(url == null || url.equals("normal") || url.equals("")){
			settingGroup.check(R.id.normal);
		}else{
			settingGroup.check(R.id.test);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.commit:
				// With no selection nothing happens. Otherwise the choice is saved and the whole
				// app is then exited through ActivityStack.
				if(settingGroup.getCheckedRadioButtonId() != -1){
					if(settingGroup.getCheckedRadioButtonId() == R.id.test){
						HaoConnect.putString("url", "test");
					}else if(settingGroup.getCheckedRadioButtonId() == R.id.normal){
						HaoConnect.putString("url", "normal");
					}
					ActivityStack.getInstance().exitApp();
				}
				break;
		}
	}
}
