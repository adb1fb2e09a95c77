/*
 * Grid adapter that reports one more position than its data holds. It builds each cell from
 * adapter_photo_grid and caches the image and delete button in a holder kept on the view tag.
 */
package com.sylatia.zwaibao.utils.mutiphotochooser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseListAdapter;

/**
 * 已添加图片的展示Adapter
 *
 */
public class DeleteGridAdapter extends BaseListAdapter {


    public DeleteGridAdapter(Context context) {
        super(context);
    }


    /**
     * With 3 items the grid shows 4 cells. getView never reads dataList, so the extra position
     * cannot index past the list.
     */
    @Override
    public int getCount() {

        //总数比数据多一项
        return super.getCount() + 1;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        // A recycled view already carries its holder in the tag, so inflation and findViewById run
        // only for new cells. The cell is returned without an image or button state being set
        // here.
        if (convertView == null) {
            holder = new GridViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_photo_grid, null);
            holder.image = (ImageView) convertView.findViewById(R.id.content_image);//图片展示
            holder.deleteButton = (Button) convertView.findViewById(R.id.delete_btn);//删除按钮
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        return convertView;
    }

    //显示缩略图和删除按钮
    static class GridViewHolder {
        ImageView image;
        Button deleteButton;


    }


}
