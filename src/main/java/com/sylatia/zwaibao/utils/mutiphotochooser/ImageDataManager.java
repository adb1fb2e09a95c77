package com.sylatia.zwaibao.utils.mutiphotochooser;

import android.database.Cursor;
import android.provider.MediaStore;

import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.utils.mutiphotochooser.model.ImageBucketItem;
import com.sylatia.zwaibao.utils.mutiphotochooser.model.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Images of the device, as recent photos and grouped by album.
 */
public class ImageDataManager {
    private static ImageDataManager instance;

    private ArrayList<ImageBucketItem> bucketList;

    public static ImageDataManager getInstance() {
        if (instance == null) {
            instance = new ImageDataManager();
        }
        return instance;
    }

    public ArrayList<ImageItem> getRecentImageList() {
        return MediaQuery.loadRecentImages();
    }

    /**
     * Albums in the order of their newest image. The query runs once and is kept until refresh is
     * true. Each call returns a new ArrayList, so a caller may insert into or clear it without
     * touching the kept one.
     */
    public List<ImageBucketItem> getBucketList(boolean refresh) {
        if (bucketList == null || refresh) {
            LinkedHashMap<String, ImageBucketItem> buckets = new LinkedHashMap<>();
            String[] projection = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
            Cursor c = AppContext.getInstance().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");
            if (c != null) {
                while (c.moveToNext()) {
                    String name = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    ImageBucketItem bucket = buckets.get(name);
                    if (bucket == null) {
                        bucket = new ImageBucketItem();
                        bucket.directoryName = name;
                        buckets.put(name, bucket);
                    }
                    ImageItem item = new ImageItem();
                    item.imagePath = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    item.imageId = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    bucket.imageItemArrayList.add(item);
                }
                c.close();
            }
            bucketList = new ArrayList<>(buckets.values());
        }
        return new ArrayList<>(bucketList);
    }
}
