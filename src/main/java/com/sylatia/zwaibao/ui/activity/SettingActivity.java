/*
 * Settings screen that shows the app version and the current cache size. Its rows open password
 * change, about and feedback screens, ask before clearing the cache, or log out. Clearing goes
 * through ClearCacheDialogListener and logout through LogoutResultHandler, and both reach back
 * into this activity. A successful password change also closes this screen with RESULT_OK.
 */
package com.sylatia.zwaibao.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylatia.HaoConnect.connects.UserConnect;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.base.BaseTitleActivity;
import com.sylatia.zwaibao.ui.action.CacheManager;

/**
 * 设置页面
 */

public class SettingActivity extends BaseTitleActivity {
	private TextView versionText;
	/**
	 * Package-private so that ClearCacheDialogListener can write the new size after clearing.
	 */
	TextView cacheSizeText;
	@Override
	public int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	public void initView() {
		super.initView();
		setTitle2("系统设置");
		versionText=(TextView)findViewById(R.id.version_text);
		cacheSizeText=(TextView)findViewById(R.id.cache_size_text);
		versionText.setText("版本号:" + AppContext.getInstance().getVersionName());
		findViewById(R.id.password_layout).setOnClickListener(this);
		findViewById(R.id.cache_layout).setOnClickListener(this);
		findViewById(R.id.about_layout).setOnClickListener(this);
		findViewById(R.id.logout_layout).setOnClickListener(this);
		findViewById(R.id.advice_layout).setOnClickListener(this);
		
		// An error while reading the cache size is only printed, and the label stays as laid out.
		try {
			cacheSizeText.setText(CacheManager.getCacheSize(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.password_layout:
			startActivityForResult(new Intent(this,ChangePasswordActivity.class), 1008);
			break;
		case R.id.cache_layout:
			
			// The cancel button has no listener, so it only closes the dialog.
			new AlertDialog.Builder(this)
			.setTitle("温馨提示")
			.setMessage("您需要清除缓存吗？")
			.setNegativeButton("取消", null)
			.setPositiveButton("确定", new ClearCacheDialogListener(this))
			.show();
			
			break;
		case R.id.about_layout:
			startActivity(new Intent(this,AboutActivity.class));
			break;
		case R.id.advice_layout:
			startActivity(new Intent(this,AdviceActivity.class));
			break;
		case R.id.logout_layout:
			// Logout is sent without asking first, and LogoutResultHandler closes this screen
			// whatever the reply.
			UserConnect.requestLogOut(params, new LogoutResultHandler(this), this);
			break;
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1008: 修改密码
		if(requestCode==1008&&resultCode==RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
	}

}
