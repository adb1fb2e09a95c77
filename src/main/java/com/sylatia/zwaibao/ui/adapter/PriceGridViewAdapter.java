/*
 * Backs a grid of checkbox cells in one of two modes, chosen when the adapter is built. With no
 * subject, each cell shows a label from listValue. Such a cell is checked when AppContext's
 * historyList holds its 1-based position as a string, and its numeric key comes from listKey. With
 * a subject, each cell is one of the subject's options and is checked when its id is in
 * optionList. A check change is reported to the listener set by setOnGridItemClickListener, which
 * must be set before any box changes, and then the tick image is shown with a scale animation or
 * hidden.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.sylatia.HaoConnect.results.SubjectOptionResult;
import com.sylatia.HaoConnect.results.SubjectResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;

import java.util.ArrayList;

public class PriceGridViewAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * The subject's options; only filled in option mode, where getCount and getView read it.
	 */
	private ArrayList listSubjectOption;
	private ArrayList listKey;
	private ArrayList listValue;
	/**
	 * Ids of the options to show checked, matched with contains against each option's findId()
	 * value; may be null, which leaves every option unchecked.
	 */
	private ArrayList optionList;
	// true: items come from listKey/listValue; false: items are the subject's options
	boolean flag = true;
	OnGridItemClickListener listener;
	/**
	 * A non-null subject switches to option mode. In key mode, listKey and listValue are read at
	 * the same position, so listKey needs at least as many entries as listValue.
	 */
	public PriceGridViewAdapter(Activity activity,SubjectResult subjectResult, ArrayList listKey, ArrayList listValue, ArrayList<String> historyList, ArrayList optionList) {
		this.activity = activity;
		if(subjectResult != null){
			listSubjectOption = (ArrayList) subjectResult.findSubjectOption();
			flag = false;
		}

		this.listKey = listKey;
		this.listValue = listValue;
		this.optionList = optionList;
	}

	@Override
	public int getCount() {
		// In key mode the count comes from listValue alone, so a shorter listKey fails on the
		// missing keys.
		return flag ? listValue.size() : listSubjectOption.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(activity, R.layout.layout_checkbox_item, null);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.chooseImage = (ImageView) convertView.findViewById(R.id.choose_image);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		try {
			// A recycled cell still holds the listener of the item it showed before. It is dropped
			// first, so that setting the box to this position's state reports nothing to the caller.
			holder.checkBox.setOnCheckedChangeListener(null);
			if(flag){
				// Example: the cell at position 2 starts checked only if historyList contains "3".
				if(AppContext.getInstance().historyList != null && AppContext.getInstance().historyList.contains(""+(position+1))){
					holder.checkBox.setChecked(true);
					holder.chooseImage.setVisibility(View.VISIBLE);
				}else{
					holder.checkBox.setChecked(false);
					holder.chooseImage.setVisibility(View.INVISIBLE);
				}
				// Double quotes are stripped from the label, so a value of "\"A\"" shows as A.
				holder.checkBox.setText("" + listValue.get(position).toString().replace("\"", ""));
				// The key is captured per cell and parsed as an int only when the box changes, so
				// it must be numeric text.
				final String s = listKey.get(position).toString();
				holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The listener hears of the change before the image is updated; a key-mode
						// cell reports its key as platform and 0 as content id.
						listener.onGridCheckBoxClick(Integer.parseInt(s), 0, flag, holder.checkBox);
						if(isChecked){
							// Grows the tick image from 0 to 1.2 times its size about its centre
							// over 300 ms, played once.
							ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1.2f, 0, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
							scaleAnimation.setDuration(300);
							scaleAnimation.setRepeatCount(0);
							holder.chooseImage.setAnimation(scaleAnimation);
							scaleAnimation.start();
							holder.chooseImage.setVisibility(View.VISIBLE);
						}else{
							holder.chooseImage.setVisibility(View.INVISIBLE);
						}
					}
				});
			}else{
				SubjectOptionResult s = (SubjectOptionResult) listSubjectOption.get(position);
				// The option id is parsed as an int only when the box changes, so it must be
				// numeric text.
				final String optionId = s.findId().toString();
				if(this.optionList != null && optionList.contains(s.findId())){
					holder.checkBox.setChecked(true);
					// The box shown now is the one that another choice in its place unchecks.
					AppContext.getInstance().checkBoxesByPosition.put(Integer.parseInt(optionId), holder.checkBox);
					holder.chooseImage.setVisibility(View.VISIBLE);
				}else{
					holder.checkBox.setChecked(false);
					holder.chooseImage.setVisibility(View.INVISIBLE);
				}
				// The label is the option's "content" field with its double quotes removed.
				holder.checkBox.setText("" + s.find("content").toString().replace("\"", ""));
				holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// An option cell reports 0 as platform and its option id as content id;
						// flag is false here.
						listener.onGridCheckBoxClick(0, Integer.parseInt(optionId), flag, holder.checkBox);
						if(isChecked){
							ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1.2f, 0, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
							scaleAnimation.setDuration(300);
							scaleAnimation.setRepeatCount(0);
							holder.chooseImage.setAnimation(scaleAnimation);
							scaleAnimation.start();
							holder.chooseImage.setVisibility(View.VISIBLE);
						}else{
							holder.chooseImage.setVisibility(View.INVISIBLE);
						}
					}

				});
			}
		} catch (Exception e) {
		}

		return convertView;
	}

	/**
	 * Built once per inflated cell and kept in its tag, so a recycled cell skips the findViewById
	 * lookups.
	 */
	class ViewHolder {
		CheckBox checkBox;
		ImageView chooseImage;
	}

	public void setOnGridItemClickListener(OnGridItemClickListener listener){
		this.listener = listener;
	}
	/**
	 * Receives each check change: platform is the key in key mode or 0, contentId is the option id
	 * or 0, and flag tells which mode the grid is in.
	 */
	public interface OnGridItemClickListener{
		public void onGridCheckBoxClick(int platform, int contentId, boolean flag, CheckBox checkBox);
	}

	private class CheckBoxClicked implements CompoundButton.OnCheckedChangeListener {
		private CheckBox checkBox;
		int platform;
		int contentID;
		boolean flag;
		public CheckBoxClicked(int position, int platform, int contentID, boolean flag, CheckBox checkBox){
			this.platform = platform;
			this.contentID = contentID;
			this.checkBox = checkBox;
			this.flag = flag;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean arg1){
			listener.onGridCheckBoxClick(platform, contentID,flag, checkBox);
		}
	}
}
