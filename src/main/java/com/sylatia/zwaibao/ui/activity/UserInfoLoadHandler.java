/*
 * Fills the user-info screen from a loaded user record: avatar, nickname, sex radio, birthday
 * text, parsed birth fields and job. The sex listener is attached only after the radio is set, so
 * that programmatic check does not reach it. Both paths dismiss the loading dialog, and a failure
 * also shows the error.
 */
package com.sylatia.zwaibao.ui.activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.results.UserResult;
import com.sylatia.zwaibao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

class UserInfoLoadHandler extends HaoResultHttpResponseHandler {

	final UserInfoActivity activity;
	
	UserInfoLoadHandler(UserInfoActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onSuccess(HaoResult result) {
		if (result.isResultsOK()) {

			try {
				UserResult userResult = (UserResult)result;
                ImageLoader.getInstance().displayImage(userResult.findHeadImg().toString(), activity.headImage);

                activity.nicknameText.setText(userResult.findUsername().toString());
                // Sex 1 checks the man radio and 2 checks the woman radio; any other value leaves
                // the group unchanged.
                if (userResult.findAsInt("sex") == 1) {
                    activity.sexGroup.check(R.id.radio_man);
                }
                else if (userResult.findAsInt("sex") == 2) {
                    activity.sexGroup.check(R.id.radio_woman);
                }
                activity.birthdayText.setText(userResult.findAsString("birthday"));
                String pickDateStr = userResult.findAsString("birthday");
                // birthday is expected as yyyy-MM-dd
                if (pickDateStr.length() == 10) {
                    activity.birthYear = Integer.parseInt(pickDateStr.substring(0,4));
                    activity.birthMonth = Integer.parseInt(pickDateStr.substring(5,7)) - 1;
                    activity.birthDay = Integer.parseInt(pickDateStr.substring(8,10));
                }
                activity.jobText.setText(userResult.findAsString("job"));
			} catch (NumberFormatException e) {
                e.printStackTrace();
			}
            activity.sexGroup.setOnCheckedChangeListener(activity);
		} 
		
		activity.loadingDialog.dismissLoading();
	}

	@Override
	public void onFail(HaoResult resultFinal) {
		super.onFail(resultFinal);

		activity.showToast(resultFinal.errorStr);
		activity.loadingDialog.dismissLoading();
	}
}
