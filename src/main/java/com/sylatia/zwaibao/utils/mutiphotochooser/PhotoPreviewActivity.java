package com.sylatia.zwaibao.utils.mutiphotochooser;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseActivity;
import com.sylatia.zwaibao.utils.mutiphotochooser.adapter.PhotoGridAdapter;
import com.sylatia.zwaibao.utils.mutiphotochooser.model.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Photo chooser for the avatar: a grid of the recent photos behind a camera tile, or of one album.
 * The chosen or taken photo is cropped into the camera path, which goes back as "imagePath".
 */
public class PhotoPreviewActivity extends BaseActivity {

    private GridView gridView;

    private PhotoGridAdapter adapter;

    /**
     * Set by the camera tile and by a photo tap before the photo is taken or prepared.
     */
    private String cameraPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    public void initView() {
        gridView = (GridView) findViewById(R.id.photo_gridview);
        adapter = new PhotoGridAdapter(this);
        gridView.setAdapter(adapter);
        adapter.setData(ImageDataManager.getInstance().getRecentImageList());
        findViewById(R.id.photo_album_text).setOnClickListener(new PreviewAddClickListener(this));
        findViewById(R.id.photo_close_text).setOnClickListener(new PreviewCloseClickListener(this));
    }

    public void setCameraPath(String path) {
        cameraPath = path;
    }

    /**
     * Crops uri square into the camera path (request 2). Without an app for the crop intent, the
     * photo is copied there as it is and returned at once.
     */
    public void showPreview(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 2);
        } else {
            try {
                // A taken photo already lies at the camera path; copying a file onto itself
                // would empty it.
                if (!new File(uri.getPath()).getAbsolutePath().equals(new File(cameraPath).getAbsolutePath())) {
                    copyFile(uri.getPath(), cameraPath);
                }
                returnImage();
            } catch (IOException e) {
                e.printStackTrace();
                showToast("图片读取失败");
            }
        }
    }

    private void copyFile(String from, String to) throws IOException {
        FileInputStream in = new FileInputStream(from);
        FileOutputStream out = new FileOutputStream(to);
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        in.close();
        out.close();
    }

    private void returnImage() {
        Intent intent = new Intent();
        intent.putExtra("imagePath", cameraPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000:
                // index 0 is the recent-photos bucket, the only one shown with the camera tile.
                ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra("choose");
                adapter.setShowCamera(data.getIntExtra("index", 0) == 0);
                adapter.setData(list);
                break;
            case 1:
                showPreview(Uri.fromFile(new File(cameraPath)));
                break;
            case 2:
                returnImage();
                break;
        }
    }
}
