/*
 * Runs when the clear-cache dialog in SettingActivity is confirmed. It deletes the app's picture
 * folder and cache through CacheManager, then shows the new cache size.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.DialogInterface;
import android.os.Environment;

import com.sylatia.zwaibao.ui.action.CacheManager;

/**
 * 点确定按钮清除缓存
 */

class ClearCacheDialogListener implements DialogInterface.OnClickListener{
	final SettingActivity activity;
	
	ClearCacheDialogListener(SettingActivity act){
		activity=act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any exception is only printed, and a throw before setText leaves the old size on screen.
		try {
			CacheManager.deleteFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/ZhaoWaiBao",true);
			CacheManager.clearCache(activity);
			activity.cacheSizeText.setText(CacheManager.getCacheSize(activity));
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

}
