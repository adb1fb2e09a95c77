package com.sylatia.zwaibao.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * List adapter base: rows come from dataList. setData replaces the rows (a list's page 1), addData
 * appends them (later pages).
 */
public abstract class BaseListAdapter extends BaseAdapter {
	public Context context;
	public ArrayList dataList;

	public BaseListAdapter(Context context) {
		this.context = context;
	}

	public void setData(ArrayList data) {
		this.dataList = data;
		notifyDataSetChanged();
	}

	public void addData(ArrayList data) {
		if (dataList == null) {
			dataList = new ArrayList();
		}
		if (data != null) {
			dataList.addAll(data);
		}
		notifyDataSetChanged();
	}

	public ArrayList getData() {
		return dataList;
	}

	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
