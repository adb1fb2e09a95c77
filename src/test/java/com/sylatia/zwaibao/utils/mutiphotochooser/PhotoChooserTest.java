/*
 * Drives the photo chooser screens under Robolectric against an in-memory media store.
 * MediaStoreProvider is registered under the "media" authority, and photo() inserts rows into it
 * through the app's content resolver, so the chooser's own queries read those rows. The first test
 * goes from the user info screen into the chooser, switches album, picks a photo and follows the
 * returned path into an avatar upload whose served bytes must match. The second opens the
 * selected-photos screen and adds an album. It then checks that a recycled multi-choice grid cell
 * shows its own item's pick, and opens the big-photo screen.
 */
package com.sylatia.zwaibao.utils.mutiphotochooser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.sylatia.zwaibao.Accounts;
import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.ui.activity.UserInfoActivity;
import com.sylatia.zwaibao.ui.activity.UserInfoActivityTest;
import com.sylatia.zwaibao.utils.mutiphotochooser.adapter.PhotoGridAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;

public class PhotoChooserTest extends AppTestCase {

	/** The device's media store: the images table, queried with the app's own selection and order. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Created in onCreate, so each provider built by a test starts with an empty images table.
		 */
		SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			db = SQLiteDatabase.create(null);
			// Only _id has a type, and as an integer primary key it becomes the rowid that
			// db.insert returns. The other columns take whatever the ContentValues carry.
			db.execSQL("create table images (_id integer primary key, _data, mime_type, bucket_display_name, _size, date_modified)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			// The uri is ignored, so every query reads the images table, with selection, args and
			// order passed through unchanged.
			return db.query("images", columns, selection, args, null, null, order);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The new rowid is appended to the request uri to form the uri of the inserted row.
			return ContentUris.withAppendedId(uri, db.insert("images", null, values));
		}

		@Override
		public String getType(Uri uri) {
			// Only query and insert matter to these tests. getType returns null, and delete and
			// update change nothing and report 0 rows.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** A 12 KB photo in the album, modified at the given time. */
	static File photo(String album, int modified) throws Exception {
		// Random content makes each file distinct, so the byte comparisons later show which photo
		// was actually chosen.
		File file = File.createTempFile(album, ".jpg");
		byte[] bytes = new byte[12 * 1024];
		new Random().nextBytes(bytes);
		Files.write(file.toPath(), bytes);
		ContentValues v = new ContentValues();
		v.put(Media.DATA, file.getPath());
		v.put(Media.MIME_TYPE, "image/jpeg");
		v.put(Media.BUCKET_DISPLAY_NAME, album);
		v.put(Media.SIZE, file.length());
		v.put(Media.DATE_MODIFIED, modified);
		AppContext.getInstance().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, v);
		return file;
	}

	@Test
	public void chosenPhotoBecomesTheUploadedAvatar() throws Exception {
		// "media" is the authority of Media.EXTERNAL_CONTENT_URI, so both photo() and the app's
		// media queries reach this provider.
		Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
		// The Camera photo is newer than the screenshot (2000 against 1000).
		photo("Camera", 2000);
		File screenshot = photo("Screenshots", 1000);
		ImageDataManager.getInstance().getBucketList(true); // albums kept from another test's media store
		String[] user = Accounts.register();
		login(user[0], PASSWORD);
		shadowOf(AppContext.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		UserInfoActivity info = start(UserInfoActivity.class, null);
		info.findViewById(R.id.head_image_layout).performClick();
		// The request intent is kept so that the chooser's result can later be handed back to the
		// info screen through receiveResult. next(info) then yields the chooser that was started.
		Intent request = shadowOf(info).peekNextStartedActivity();
		Activity chooser = next(info);
		GridView grid = (GridView) chooser.findViewById(R.id.photo_gridview);
		// Three cells: the two photos plus a cell at position 0, whose camera button layout must
		// be visible.
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.camera_btn_layout).getVisibility());

		chooser.findViewById(R.id.photo_album_text).performClick();
		Intent albumRequest = shadowOf(chooser).peekNextStartedActivity();
		Activity albums = next(chooser);
		ListView list = (ListView) albums.findViewById(R.id.listview);
		// The first row is the recent album counting both photos, followed by one row for each
		// bucket.
		String[] rows = { "最近照片( 2)\n", "Camera( 1)\n", "Screenshots( 1)\n" };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(rows[i], visibleText(list.getAdapter().getView(i, null, list)));
		}
		// Position 2 is the Screenshots row. The albums screen's result is passed back to the
		// chooser by hand with the saved request.
		list.performItemClick(null, 2, 2);
		shadowOf(chooser).receiveResult(albumRequest, shadowOf(albums).getResultCode(), shadowOf(albums).getResultIntent());
		// After the switch, only the screenshot remains and no camera cell is shown.
		assertEquals(1, grid.getAdapter().getCount());

		grid.getAdapter().getView(0, null, grid).findViewById(R.id.photo_layout).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		// The result path is compared by content, not by name, so the test holds whether the
		// chooser returns the original file or a copy.
		String path = shadowOf(chooser).getResultIntent().getStringExtra("imagePath");
		assertArrayEquals(Files.readAllBytes(screenshot.toPath()), Files.readAllBytes(new File(path).toPath()));

		// The chooser's result reaches the info screen through the first saved request, inside
		// UserInfoActivityTest.saves. The headImg URL then stored for the user must serve the
		// screenshot's bytes.
		UserInfoActivityTest.saves(() -> shadowOf(info).receiveResult(request, Activity.RESULT_OK, shadowOf(chooser).getResultIntent()));
		String headImg = UserInfoActivityTest.detail(user[1]).findAsString("headImg");
		try (InputStream in = new URL(headImg).openStream()) {
			assertArrayEquals(Files.readAllBytes(screenshot.toPath()), in.readAllBytes());
		}
	}

	@Test
	public void selectedAndBigPhotoScreensOpen() throws Exception {
		// Two Camera photos, so the recent album holds two rows.
		Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
		photo("Camera", 2000);
		photo("Camera", 1000);
		Activity selected = start(PhotoSelectedActivity.class, null);
		GridView grid = (GridView) selected.findViewById(R.id.photo_select_gridview);
		// Before any album is added, the selected grid shows a single cell.
		assertEquals(1, grid.getAdapter().getCount());
		selected.findViewById(R.id.photo_add_text).performClick();
		Intent add = shadowOf(selected).peekNextStartedActivity();
		Activity albums = next(selected);
		((ListView) albums.findViewById(R.id.listview)).performItemClick(null, 0, 0);
		shadowOf(selected).receiveResult(add, shadowOf(albums).getResultCode(), shadowOf(albums).getResultIntent());
		// Row 0 of the albums list is picked; afterwards the grid has three cells.
		assertEquals(3, grid.getAdapter().getCount());

		// multi-choice: a recycled cell shows its own item's pick
		PhotoGridAdapter chooser = new PhotoGridAdapter(selected, 1);
		// The adapter is filled straight from ImageDataManager's recent list, without a chooser
		// activity.
		chooser.setData(ImageDataManager.getInstance().getRecentImageList());
		View cell = chooser.getView(1, null, grid);
		// The cell built for position 1 is checked, reused for position 2 (which must show
		// unchecked), then reused for 1 again (which must show checked). The check therefore
		// follows the item, not the view.
		cell.findViewById(R.id.choose_btn).performClick();
		assertEquals(false, ((ToggleButton) chooser.getView(2, cell, grid).findViewById(R.id.choose_btn)).isChecked());
		assertEquals(true, ((ToggleButton) chooser.getView(1, cell, grid).findViewById(R.id.choose_btn)).isChecked());
		// Clicking position 1 put exactly the first data item into selectedList.
		assertEquals(chooser.getData().subList(0, 1), chooser.selectedList);
		ArrayList<String> paths = new ArrayList<String>();
		paths.add("/sdcard/a.jpg");
		// The big-photo screen gets a single path under "list". The only check is that it does not
		// finish at once.
		Activity big = start(PhotoBigActivity.class, new Intent().putStringArrayListExtra("list", paths));
		assertEquals(false, big.isFinishing());
	}
}
