/*
 * Handles a tap on a photo cell when the grid shows a camera cell at position 0. In modes other
 * than 1, it records a new camera path on the hosting activity, then has the activity preview the
 * tapped image from its file path.
 */
package com.sylatia.zwaibao.utils.mutiphotochooser.adapter;

import android.net.Uri;
import android.view.View;

import com.sylatia.zwaibao.utils.mutiphotochooser.PhotoFileHelper;
import com.sylatia.zwaibao.utils.mutiphotochooser.PhotoPreviewActivity;
import com.sylatia.zwaibao.utils.mutiphotochooser.model.ImageItem;

import java.io.File;

class ItemPreviewClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    final ImageItem item;

    ItemPreviewClickListener(PhotoGridAdapter photoGridAdapter, ImageItem imageItem) {
        adapter = photoGridAdapter;
        item = imageItem;
    }

    @Override
    public void onClick(View v) {
        // The casts are inside the try, so a host that is not a PhotoPreviewActivity only prints a
        // stack trace.
        try {
            // Mode 1 leaves the tap without effect, so photos are picked only through the choose
            // toggle.
            if (adapter.selectMode == 1) {
                //多选情况下，只用选好，再选预览功能屏蔽
            } else {
                String path = PhotoFileHelper.getInstance().getPath();
                ((PhotoPreviewActivity) adapter.context).setCameraPath(path);
                Uri uri = Uri.fromFile(new File(item.getImagePath()));
                ((PhotoPreviewActivity) adapter.context).showPreview(uri);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
