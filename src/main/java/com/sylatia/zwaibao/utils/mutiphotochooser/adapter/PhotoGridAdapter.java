/*
 * Backs the photo-choosing grid. With showCamera on, position 0 is a camera cell and photos shift
 * down by one; with it off, every cell is a photo. Each photo cell loads its file through
 * Universal Image Loader, shows a choose toggle checked from selectedList when selectMode is 1,
 * and gets a click listener that opens a preview. The listeners reach back into this adapter for
 * context and selectMode, so camera and preview clicks work only when context is a
 * PhotoPreviewActivity.
 */
package com.sylatia.zwaibao.utils.mutiphotochooser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sylatia.zwaibao.utils.mutiphotochooser.model.ImageItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseListAdapter {

    /**
     * Mode 1 shows the choose toggle on each photo and silences photo taps. Any other value hides
     * the toggle and lets a tap open the preview. The field is package-private because the click
     * listeners read it.
     */
    int selectMode = 0;
    /**
     * Passed to the loader only on the camera-on path. It stays null with the two shorter
     * constructors, and the camera-off path loads without options.
     */
    private DisplayImageOptions displayOptions;

    /**
     * 是否显示第一个相机按钮
     */
    private boolean showCamera = true;

    /**
     * Photos picked with the choose toggle in multi-choice mode.
     */
    public ArrayList<ImageItem> selectedList = new ArrayList<>();

    public PhotoGridAdapter(Context context) {
        super(context);
    }

    public PhotoGridAdapter(Context context, int selectMode) {
        super(context);
        this.selectMode = selectMode;
    }

    public PhotoGridAdapter(Context context, int selectMode, DisplayImageOptions displayOptions) {
        super(context);
        this.selectMode = selectMode;
        this.displayOptions = displayOptions;

    }

    /**
     * This changes getCount and the mapping from position to data, so the grid needs
     * notifyDataSetChanged after a change.
     */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }


    @Override
    public int getCount() {
        // With 5 photos and the camera cell on, the grid has 6 positions: position 0 is the
        // camera, and position 3 binds dataList index 2.
        if (showCamera) {
            return super.getCount() + 1;
        } else {
            return super.getCount();
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_photo_choose_grid, null);
            holder.photoImage = (ImageView) convertView.findViewById(R.id.content_image);
            holder.chooseButton = (ToggleButton) convertView.findViewById(R.id.choose_btn);
            holder.photoLayout = (RelativeLayout) convertView.findViewById(R.id.photo_layout);
            holder.cameraLayout = (RelativeLayout) convertView.findViewById(R.id.camera_btn_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //判断是否显示拍照按钮
        if (showCamera) {
            //如果是第一个位置，则显示拍照按钮，不显示图片
            if (position == 0) {
                // Both layouts get their visibility on every bind, because a recycled view may
                // last have been the camera cell or a photo cell.
                holder.cameraLayout.setVisibility(View.VISIBLE);
                holder.photoLayout.setVisibility(View.GONE);
                // A new listener is attached on every bind, replacing whatever the recycled view
                // held for its old position.
                holder.cameraLayout.setOnClickListener(new CameraClickListener(this));
            } else {//其他位置，隐藏拍照按钮，显示图片

                // The index is shifted by one because position 0 belongs to the camera cell.
                final ImageItem item = (ImageItem) dataList.get(position - 1);
                holder.cameraLayout.setVisibility(View.GONE);
                holder.photoLayout.setVisibility(View.VISIBLE);

                ImageLoader.getInstance().displayImage("file://" + item.getImagePath(), holder.photoImage, displayOptions);

                //是否是多选，如果是多选，则显示选择按钮
                if (selectMode == 1) {
                    holder.chooseButton.setVisibility(View.VISIBLE);
                    // The checked state is read from selectedList on every bind, so a recycled
                    // toggle does not keep the previous photo's state. contains relies on
                    // ImageItem's equals.
                    holder.chooseButton.setChecked(selectedList.contains(item));
                    holder.chooseButton.setOnClickListener(new ChooseClickListener(this, item));
                } else {
                    holder.chooseButton.setVisibility(View.GONE);
                }
                // Camera-on cells use ItemPreviewClickListener, while camera-off cells use
                // AllPhotosClickListener.
                holder.photoLayout.setOnClickListener(new ItemPreviewClickListener(this, item));
            }
        } else {

            final ImageItem item = (ImageItem) dataList.get(position);
            holder.cameraLayout.setVisibility(View.GONE);
            holder.photoLayout.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().displayImage("file://" + item.getImagePath(), holder.photoImage);
            //是否是多选，如果是多选，则显示选择按钮
            if (selectMode == 1) {
                holder.chooseButton.setVisibility(View.VISIBLE);
                holder.chooseButton.setChecked(selectedList.contains(item));
                holder.chooseButton.setOnClickListener(new ChooseClickListener(this, item));
            } else {
                holder.chooseButton.setVisibility(View.GONE);
            }
            holder.photoLayout.setOnClickListener(new AllPhotosClickListener(this, item));
        }
        return convertView;

    }

    static class ViewHolder {
        ImageView photoImage;
        ToggleButton chooseButton;
        RelativeLayout photoLayout;
        RelativeLayout cameraLayout;
    }


}
