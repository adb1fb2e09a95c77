/*
 * Opens an image preview by putting the image list into an Intent under data, and optionally a
 * start index under index. PreviewImage reads the same keys.
 */
package com.sylatia.zwaibao.utils.preview;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.List;

public class PreviewLauncher {

    public static void startPreview(Context context, List<ImageInfo> imageList, int currentIndex) {
        Intent intent = new Intent(context, PreviewImage.class);
        // The cast requires the List passed in to be Serializable, as ArrayList is.
        intent.putExtra("data", (Serializable) imageList);
        intent.putExtra("index", currentIndex);
        context.startActivity(intent);
    }


    /**
     * No index is sent, so a PreviewImage target starts at position 0.
     */
    public static void startPreview(Context context, List<ImageInfo> imageList, Class<?> activityCls) {
        Intent intent = new Intent(context, activityCls);
        intent.putExtra("data", (Serializable) imageList);
        context.startActivity(intent);
    }

}
