package com.sylatia.zwaibao.utils.mutiphotochooser.adapter;

import android.net.Uri;
import android.view.View;

import com.sylatia.zwaibao.utils.mutiphotochooser.PhotoFileHelper;
import com.sylatia.zwaibao.utils.mutiphotochooser.PhotoPreviewActivity;
import com.sylatia.zwaibao.utils.mutiphotochooser.model.ImageItem;

import java.io.File;

/**
 * Tap on a photo while the camera tile is shown.
 */
class ItemPreviewClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter2;
    final ImageItem item;

    ItemPreviewClickListener(PhotoGridAdapter photoGridAdapter, ImageItem imageItem) {
        adapter2 = photoGridAdapter;
        item = imageItem;
    }

    @Override
    public void onClick(View v) {
        // Any failure, including a host that is not a PhotoPreviewActivity, is only printed and
        // the tap does nothing.
        try {
            // In multi-choice mode (1) the tap is ignored and picking goes through the toggle.
            if (adapter2.selectMode == 1) {
                //多选情况下，只用选好，再选预览功能屏蔽
            } else {
                // Sets the host's camera path, as the camera tap does, before the preview opens.
                String path2 = PhotoFileHelper.getInstance().getPath();
                ((PhotoPreviewActivity) adapter2.context).setCameraPath(path2);
                Uri uri1 = Uri.fromFile(new File(item.getImagePath()));
                ((PhotoPreviewActivity) adapter2.context).showPreview(uri1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
