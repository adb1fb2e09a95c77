/*
 * Sizes a ListView to the summed height of all its rows, so it can sit inside another scrolling
 * view without scrolling itself. Each row is built fresh from the adapter, measured, and its
 * height added. The gaps between rows, and in the second method the header's current height, are
 * added too. The list also gets a 10 px margin on every side.
 */
package com.sylatia.zwaibao.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {


    /**
     * 重新设置高度
     */
    public static void setListViewHeight(ListView myListView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = myListView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, myListView);
            // Both specs are 0, which is UNSPECIFIED mode, so each row reports its natural size
            // with no width limit.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // Setting margins needs the layout params to be MarginLayoutParams, which depends on the
        // list's parent layout.
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // Dividers sit only between rows: 4 rows of 50 px with a 2 px divider give 200 + 2 * 3 =
        // 206, and an empty adapter gives 0.
        params.height = totalHeight + (myListView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        myListView.setLayoutParams(params);
    }

    public static void setListViewHeightWithHeader(ListView myListView, View header) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = myListView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, myListView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        // getHeight is 0 until the header has been laid out, so before layout the header adds
        // nothing.
        int headerH = header == null ? 0 : header.getHeight();

        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        int divH = myListView.getDividerHeight();
        params.height = headerH + totalHeight + (divH * Math.max(listAdapter.getCount() - 1, 0));
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        myListView.setLayoutParams(params);
    }
}
