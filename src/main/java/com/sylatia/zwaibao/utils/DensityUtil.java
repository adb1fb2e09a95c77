package com.sylatia.zwaibao.utils;

import android.content.Context;

public class DensityUtil {

	public static int dpToPx(Context context, int dp) {
		return dip2px(context, dp);
	}

	/**
	 * dp to pixels, rounded: 1 dp at density 1.5 gives 2 px.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
