/*
 * Checks that PushNotifyCallback.handleNotify posts a push message as a system notification under
 * the message's id, with the message's title as the notification title.
 */
package com.sylatia.zwaibao.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.sylatia.zwaibao.AppTestCase;
import com.tencent.android.tpush.XGNotifaction;

import org.junit.Test;

public class PushNotifyCallbackTest extends AppTestCase {

	@Test
	public void showsTheNotification() {
		AppContext app = AppContext.getInstance();
		new PushNotifyCallback(app).handleNotify(new XGNotifaction(app, 7, "新回复", "有人回复了你的需求", "{}"));
		// The id 7 given to the XGNotifaction is the key the notification is read back by.
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
		assertEquals("新回复", n.extras.getString(Notification.EXTRA_TITLE));
	}
}
