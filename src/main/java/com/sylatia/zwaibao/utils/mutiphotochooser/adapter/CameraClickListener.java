/*
 * Opens the system camera from the grid's camera cell. The camera is told to write the shot to a
 * new path from PhotoFileHelper, and that path is recorded on the hosting activity before the
 * capture starts.
 */
package com.sylatia.zwaibao.utils.mutiphotochooser.adapter;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.sylatia.zwaibao.utils.mutiphotochooser.PhotoFileHelper;
import com.sylatia.zwaibao.utils.mutiphotochooser.PhotoPreviewActivity;

import java.io.File;

class CameraClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;

    CameraClickListener(PhotoGridAdapter photoGridAdapter) {
        adapter = photoGridAdapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        String path = PhotoFileHelper.getInstance().getPath();
        Uri fileUri = Uri.fromFile(new File(path));
        // EXTRA_OUTPUT makes the camera app save the full image at this Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                fileUri);
        ((PhotoPreviewActivity) adapter.context).setCameraPath(path);
        ((PhotoPreviewActivity) adapter.context).startActivityForResult(intent, 1);
    }
}
