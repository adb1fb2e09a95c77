/*
 * Queries the device's external image store through the app-wide context, with static methods that
 * keep no state between calls. loadRecentImages filters rows by MIME type, sorts them newest
 * first, drops small files and caps the count, returning ImageItem objects with path and id filled
 * in. queryBuckets walks the same store in the same date order with a wider projection.
 */
package com.sylatia.zwaibao.utils.mutiphotochooser;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;

import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.utils.mutiphotochooser.model.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MediaQuery {

    List<HashMap<String, String>> records  = new ArrayList<HashMap<String, String>>();

    /**
     * Builds the recent-photos list; the query sorts by DATE_MODIFIED descending, so stopping
     * early keeps the newest images. An empty list comes back when the resolver gives no cursor.
     */
    public static ArrayList<ImageItem> loadRecentImages() {
        AppContext context = AppContext.getInstance();
        ContentResolver cr = context.getContentResolver();
        ArrayList<ImageItem> imageItemArrayList= new ArrayList<>();
        // A null projection returns every column, which is why DATA can be read below; the
        // selection keeps only rows whose MIME type is image/jpeg, image/png or image/jpg.
        Cursor c = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.MIME_TYPE + "=\"image/jpeg\" or " + MediaStore.Images.Media.MIME_TYPE +"=\"" + "image/png" + "\"" +" or " + MediaStore.Images.Media.MIME_TYPE +"=\"" + "image/jpg" + "\"",
                null, MediaStore.Images.Media.DATE_MODIFIED +" desc");
        if (c != null) {
            while (c.moveToNext()) {
                ImageItem imageBucketItem = new ImageItem();
                String id = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                int size = c.getInt(c.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                imageBucketItem.imagePath = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
                imageBucketItem.imageId = id ;
                // skip images of 10 KB or less
                if(size > 10 * 1024 ){
                    // The limit is 10240 bytes: a 10240-byte file is left out, while a 10241-byte
                    // file is kept.
                    imageItemArrayList.add(imageBucketItem);
                }
                // Checked after every row, kept or not; the loop ends once the list holds 101
                // items, so that is the most it can return.
                if (imageItemArrayList.size()>100){
                    break;
                }
            }
            c.close();
        }
        return imageItemArrayList;

    }

    /**
     * Walks every image row, newest first, looking up the cursor's column indexes once before the
     * loop rather than per row.
     */
    public static ArrayList<String> queryBuckets() {
        Context context = AppContext.getInstance(); //获得当前上下文
        String[] projection = {
                Media._ID,
                Media.BUCKET_ID,
                Media.PICASA_ID,
                Media.DATA,
                Media.DISPLAY_NAME,
                Media.TITLE,
                Media.SIZE,
                Media.BUCKET_DISPLAY_NAME
        };
        // No selection is given, so every image in external storage is included, ordered by
        // DATE_MODIFIED descending.
        Cursor cursor = context.getContentResolver().query(
                Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                Media.DATE_MODIFIED +" desc");

        // moveToFirst returns false when the store has no rows, and the loop is then skipped.
        if (cursor.moveToFirst()) {
            int _idColumn = cursor.getColumnIndexOrThrow(Media._ID);
            int image_pathColumn = cursor.getColumnIndexOrThrow(Media.DATA);
            int display_nameColumn = cursor.getColumnIndexOrThrow(Media.DISPLAY_NAME);
            int titleColumn = cursor.getColumnIndexOrThrow(Media.TITLE);
            int sizeColumn = cursor.getColumnIndexOrThrow(Media.SIZE);
            int bucket_display_nameColumn = cursor.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
            int bucket_idColumn = cursor.getColumnIndexOrThrow(Media.BUCKET_ID);
            int picasa_idColumn = cursor.getColumnIndexOrThrow(Media.PICASA_ID);

            int size = cursor.getCount();
            do {
                // Get the field values
                String last_id = cursor.getString(_idColumn);
                String last_display_name = cursor.getString(display_nameColumn);
                String last_image_path = cursor.getString(image_pathColumn);
                String last_image_title = cursor.getString(titleColumn);
                String last_image_size = cursor.getString(sizeColumn);
                String last_image_bucket_display_name = cursor.getString(bucket_display_nameColumn);
                String last_image_bucket_id = cursor.getString(bucket_idColumn);
                String last_image_picasa_id = cursor.getString(picasa_idColumn);


            } while (cursor.moveToNext());
        }
        cursor.close();
        return null;

    }
}
