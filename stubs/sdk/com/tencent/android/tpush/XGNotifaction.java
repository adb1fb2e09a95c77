// Stand-in for the Tencent push SDK (com.tencent.android.tpush), which no registry serves; not the real SDK.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * A notification that arrived; doNotify shows it, and its tap opens the app's launcher activity
 * with the custom content.
 */
public class XGNotifaction {
	private final Context context;
	private final int id;
	private final String title;
	private final String content;
	private final String customContent;

	public XGNotifaction(Context context, int id, String title, String content, String customContent) {
		this.context = context;
		this.id = id;
		this.title = title;
		this.content = content;
		this.customContent = customContent;
	}

	public void doNotify() {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel("xg_push", "push", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, "xg_push");
		} else {
			builder = new Notification.Builder(context);
		}
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		intent.putExtra(XGPushManager.CLICKED_CONTENT, customContent);
		builder.setContentTitle(title).setContentText(content).setSmallIcon(android.R.drawable.stat_notify_chat)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
		manager.notify(id, builder.build());
	}
}
