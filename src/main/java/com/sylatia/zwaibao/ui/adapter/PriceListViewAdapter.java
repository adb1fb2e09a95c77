/*
 * Backs a list whose row 0 offers the platform choice and whose later rows each show one subject.
 * Every row holds a two-column grid, and each bind gives that grid a new PriceGridViewAdapter. Row
 * 0's grid is in key mode over listKey/listValue. A subject row's grid lists that subject's
 * options, with saved choices taken from AppContext's listsByPosition when favoriteList holds the
 * subject's id. Grid changes flow through PriceGridViewClick, which adds the row's subject id and
 * type, to the listener set by setOnListForGridViewItemClickListener. AppContext is read at bind
 * time, so changes there show on the next getView.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.sylatia.HaoConnect.results.SubjectResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.utils.DensityUtil;
import com.sylatia.zwaibao.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Map;

public class PriceListViewAdapter extends BaseAdapter {
	private ArrayList subjectList;
	private ArrayList listKey;
	private ArrayList listValue;
	private Activity activity;
	/**
	 * Holds only the grid adapter made for the most recently bound row; each getView replaces it.
	 */
	private PriceGridViewAdapter priceGridViewAdapter;
	private OnListForGridViewItemClickListener listener;
	private String platformLogo = "";
	/**
	 * subjectList must be non-null, since its size plus one gives the row count.
	 */
	public PriceListViewAdapter(Activity activity,ArrayList listKey,ArrayList listValue,ArrayList subjectList, ArrayList<String> historyList, ArrayList<String> favoriteList, Map<Integer,ArrayList> listsByPosition, Map<Integer,CheckBox> checkBoxesByPosition, String platformLogo) {
		this.activity = activity;
		this.subjectList = subjectList;
		this.listKey = listKey;
		this.listValue = listValue;
		this.platformLogo = platformLogo;
	}

	@Override
	public int getCount() {
		// first row is the platform selection, followed by one row per subject
		return subjectList.size()+1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {

		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.layout_select_item, null);
			holder.mgridView = (GridView) convertView.findViewById(R.id.price_gl_item);
			holder.mtextView = (TextView) convertView.findViewById(R.id.price_tv_item_title);
			holder.itemImage = (CircleImageView) convertView.findViewById(R.id.item_image);
			holder.itemImage.setIsCircle(true);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			// Stays 0 for row 0, so platform clicks report type 0.
			int subjectType = 0;
			SubjectResult s = null;
			if(position == 0){
				holder.mgridView.setHorizontalSpacing(DensityUtil.dip2px(activity, 1));
				holder.mgridView.setNumColumns(2);
				holder.mgridView.setPadding(DensityUtil.dip2px(activity, 1), DensityUtil.dip2px(activity, 1), DensityUtil.dip2px(activity, 1), DensityUtil.dip2px(activity, 1));
				holder.mtextView.setText("产品平台(多选)");
				ImageLoader.getInstance().displayImage("" + platformLogo, holder.itemImage);
				// A recycled subject row may have hidden the image for a missing logo.
				holder.itemImage.setVisibility(View.VISIBLE);
			}else{
				String str = null;
				// Row n shows subject n-1; for example position 1 shows the first subject.
				s = (SubjectResult) subjectList.get(position-1);
				// The subject type must parse as an int: 0 is single choice, 1 multiple choice and
				// 2 fill-in. Any other value leaves str null, which the concatenation below shows
				// as the text null.
				subjectType = Integer.parseInt(s.findSubjectType().toString());
				switch (subjectType) {
				case 0:
					str = "(单选)";
					break;
				case 1:
					str = "(多选)";
					break;
				case 2:
					str = "(填空)";
					break;
				default:
					break;
				}
				// Row 0's spacing and padding are undone for a recycled view.
				holder.mgridView.setHorizontalSpacing(0);
				holder.mgridView.setNumColumns(2);
				holder.mgridView.setPadding(0, 0, 0, 0);
				holder.mtextView.setText(s.findAsString("title") + str);
				ImageLoader.getInstance().displayImage("" + s.find("logo"), holder.itemImage);
				// A null or empty logo hides the image entirely, so the title moves into its
				// space.
				if(s.find("logo") == null || s.find("logo").equals("")){
					holder.itemImage.setVisibility(View.GONE);
				}else{
					holder.itemImage.setVisibility(View.VISIBLE);
				}
			}
			// Stays null for row 0 and for subjects missing from favoriteList, so their grids
			// start with nothing checked.
			ArrayList optionList = null;
			if(position > 0){
				s = (SubjectResult) subjectList.get(position-1);
				if(AppContext.getInstance().favoriteList.contains(s.findId())){
					// Saved choices are keyed by the subject id parsed as an int, not by row
					// position.
					optionList = AppContext.getInstance().listsByPosition.get(Integer.parseInt(s.findId().toString()));
				}
			}
			// For row 0, s is still null, which puts this grid in key mode.
			priceGridViewAdapter = new PriceGridViewAdapter(activity, s, listKey, listValue,AppContext.getInstance().historyList, optionList);
			if(s != null){
				// Subject rows tag their clicks with the subject id; row 0 uses 0.
				priceGridViewAdapter.setOnGridItemClickListener(new PriceGridViewClick(Integer.parseInt(s.findId().toString()), subjectType));
			}else{
				priceGridViewAdapter.setOnGridItemClickListener(new PriceGridViewClick(0, subjectType));
			}
			// A new adapter on every bind makes the grid rebuild all its cells from current
			// AppContext state.
			holder.mgridView.setAdapter(priceGridViewAdapter);
		} catch (Exception e) {
		}

		return convertView;
	}

	static class ViewHolder {
		CircleImageView itemImage;
		GridView mgridView;
		TextView mtextView;
	}

	public void setOnListForGridViewItemClickListener(OnListForGridViewItemClickListener listener){
		this.listener = listener;
	}

	/**
	 * platform comes from row 0's keys, titleID is the subject id or 0, contentID the option id or
	 * 0, isX is the grid's mode flag and type the subject type.
	 */
	public interface OnListForGridViewItemClickListener{
		void onGridViewItemListener(int platform, int titleID, int contentID, boolean isX, int type,CheckBox checkBox);
	}

	/**
	 * Adds the row's subject id and type to a grid click and forwards it; the list listener must
	 * be set before any box changes.
	 */
	private class PriceGridViewClick implements PriceGridViewAdapter.OnGridItemClickListener{
		int titleID;
		int subjectType;
		public PriceGridViewClick(int titleID, int type){
			this.titleID = titleID;
			this.subjectType = type;
		}
		@Override
		public void onGridCheckBoxClick(int platform, int contentID,
				boolean isX, CheckBox checkBox) {
			listener.onGridViewItemListener(platform, titleID, contentID, isX, subjectType, checkBox);
		}

	}

}
