/*
 * Fragment base that picks up the title bar views from its inflated layout, so subclasses can set
 * the title and use the right-hand and back controls.
 */
package com.sylatia.zwaibao.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sylatia.zwaibao.R;

public abstract class BaseTitleFragment extends BaseFragment{
	private TextView titleText;
	
	protected TextView rightText;
	protected ImageButton rightButton;
	protected ImageButton backButton;
	@Override
	public void initViews(View view){
		titleText = (TextView) view.findViewById(R.id.activity_title_text);
		rightText=(TextView) view.findViewById(R.id.activity_right_text);
		rightButton=(ImageButton)view.findViewById(R.id.activity_right_btn);
		backButton=(ImageButton)view.findViewById(R.id.activity_back_btn);
	}
	
	public void setTitle(String title) {
		titleText.setText(title);
	}


}
