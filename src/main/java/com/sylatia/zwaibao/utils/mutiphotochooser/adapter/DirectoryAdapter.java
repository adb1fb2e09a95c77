package com.sylatia.zwaibao.utils.mutiphotochooser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseListAdapter;
import com.sylatia.zwaibao.utils.mutiphotochooser.model.ImageBucketItem;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 类、相册目录等数据适配器
 *
 */
public class DirectoryAdapter extends BaseListAdapter {


    public DirectoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DirectoryViewHolder holder = null;
        // The holder saves findViewById lookups on recycled rows. The binding below runs for new
        // and recycled rows alike, so an old label or cover is always overwritten.
        if (convertView == null) {
            holder = new DirectoryViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_photo_directory, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.content_image);
            holder.infoText = (TextView) convertView.findViewById(R.id.content_info_text);
            convertView.setTag(holder);
        } else {
            holder = (DirectoryViewHolder) convertView.getTag();
        }
        ImageBucketItem item = (ImageBucketItem) dataList.get(position);

        // For a bucket named Screenshots with 12 images, the label reads "Screenshots( 12)".
        holder.infoText.setText(item.directoryName + "( " + item.imageItemArrayList.size() + ")");
        if (item.imageItemArrayList.size() > 0) {//默认显示的图片

            ImageLoader.getInstance().displayImage("file://" + item.imageItemArrayList.get(0).imagePath, holder.cover);
        } else {//显示无缩略图的图片
            ImageLoader.getInstance().displayImage("", holder.cover);
        }

        return convertView;
    }

    /**
     * 数据渲染
     */
    static class DirectoryViewHolder {
        ImageView cover;
        TextView infoText;

    }

}
