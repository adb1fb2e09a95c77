/*
 * Static helpers for the preview screen. One loads an image into an ImageView with display options
 * built once; the other shows short messages through a single reused Toast. The state lives in
 * static fields, so every caller shares it for the life of the process.
 */
package com.sylatia.zwaibao.utils.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import com.sylatia.zwaibao.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 加载图片工具类
 */
public class ImageLoadUtils {
    private static ImageLoader imageLoader = null;
    private static DisplayImageOptions displayOptions = null;
    private static Toast toast;


    public static void displayImage(Context context, String imageUrl,
                                    ImageView imageView) {
        // The options and the loader are built only on the first call. A placeholder drawable
        // covers the loading, empty-URI and failure cases, with memory and disk caching, EXIF
        // orientation, RGB_565 bitmaps and power-of-two downsampling.
        if (imageLoader == null) {
            displayOptions = new DisplayImageOptions.Builder().
                    showImageOnLoading(R.drawable.image_default).showImageForEmptyUri(R.drawable.image_default)
                    .showImageOnFail(R.drawable.image_default).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .build();

            imageLoader = ImageLoader.getInstance();

        }

        // 显示图片
        imageLoader.displayImage(imageUrl, imageView, displayOptions);
    }



    public static void showToast(Context context, String msg){
        // The first call creates the toast with the given context. Later calls swap its text and
        // show it again, so one toast carries every message.
        if (toast==null){
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }else {
            toast.setText(msg);
        }

        toast.show();
    }





}
