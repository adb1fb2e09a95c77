/*
 * Checks that the image preview opens at the index given to PreviewLauncher, showing a 1-based
 * position, the total count and that image's caption. It also checks that a short tap on the shown
 * photo closes the screen.
 */
package com.sylatia.zwaibao.utils.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class PreviewImageTest extends AppTestCase {

	@Test
	public void opensOnTheGivenImageAndATapCloses() {
		List<ImageInfo> images = new ArrayList<ImageInfo>();
		for (String caption : new String[] { "第一张", "第二张", "第三张" }) {
			ImageInfo image = new ImageInfo();
			// All three images use the same file on the local test server, so only the captions
			// tell them apart.
			image.url = "http://127.0.0.1:8790/files/logo.png";
			image.msg = caption;
			images.add(image);
		}
		Activity host = Robolectric.setupActivity(Activity.class);
		// Index 1 is the second image, so the counter reads 2 of 3 and the caption is the second
		// one.
		PreviewLauncher.startPreview(host, images, 1);
		PreviewImage preview = (PreviewImage) next(host);
		assertEquals("2", text(preview, R.id.tv_curr));
		assertEquals("3", text(preview, R.id.tv_count));
		assertEquals("第二张", text(preview, R.id.tv_msg));

		View photo = preview.viewPager.getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// DOWN followed by UP 50 ms later at the same point forms one tap. Idling the main looper
		// for a second lets delayed tap handling run before isFinishing is checked.
		photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(preview.isFinishing());
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
