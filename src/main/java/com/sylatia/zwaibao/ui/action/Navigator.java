/*
 * Turns a numeric target type and a value into a screen. Type 1 opens project detail with the
 * value as id, 20 opens WebActivity with the value as content, and 21 opens the value as a link in
 * an outside app; any other type does nothing. openAd sends an ad's type and value through the
 * same switch.
 */
package com.sylatia.zwaibao.ui.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sylatia.HaoConnect.results.HeaderImageResult;
import com.sylatia.zwaibao.ui.activity.ProjectDetailActivity;
import com.sylatia.zwaibao.ui.activity.WebActivity;

public class Navigator {

	public static void open(Context context, int type, String value) {
		open(context, type, value, null);
	}

	public static void open(Context context, int type, String value, String title) {
		switch (type) {
		case 1: // 项目详情
			Intent intent = new Intent(context, ProjectDetailActivity.class);
			if (title != null) {
				intent.putExtra("title", title);
			}
			intent.putExtra("id", value);
			context.startActivity(intent);
			break;
		case 21: // 外部链接
			try {
				if (value.startsWith("http://") || value.startsWith("https://")) {
				} else {
					value = "http://" + value;
				}
				Intent linkIntent = new Intent();
				linkIntent.setAction(Intent.ACTION_VIEW);
				// NEW_TASK lets this start from a non-Activity context. Any failure here, such as
				// no app to handle the link or a null value, is printed and ignored.
				linkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				linkIntent.setData(Uri.parse(value));
				context.startActivity(linkIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 20: // 网页内容
			Intent webIntent = new Intent(context, WebActivity.class);
			webIntent.putExtra("content", value);
			context.startActivity(webIntent);
			break;
		}
	}

	public static void openAd(Context context, HeaderImageResult ad) {
		// The ad type is turned into text and parsed back, so it must print as a plain integer or
		// a NumberFormatException is thrown.
		open(context, Integer.parseInt(ad.findAdType() + ""), ad.findAdValue().toString());
	}
}
