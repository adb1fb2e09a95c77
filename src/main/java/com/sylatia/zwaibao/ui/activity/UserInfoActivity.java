/*
 * Profile screen that loads the user's detail when it opens. The user can pick a new avatar, edit
 * nickname and job in InfoEditActivity, or pick a birthday, and each change is shown at once.
 * Fields go to the server one at a time through updateUserField; the avatar uploads through
 * HaoQiNiu with an AvatarUploadHandler. Request codes 1003, 1004 and 1005 tie each launched screen
 * to its branch in onActivityResult.
 */
package com.sylatia.zwaibao.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylatia.HaoConnect.connects.UserConnect;
import com.sylatia.HaoConnect.library.HaoQiNiu;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.base.BaseTitleActivity;
import com.sylatia.zwaibao.utils.mutiphotochooser.PhotoPreviewActivity;
import com.sylatia.zwaibao.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 个人信息
 */

public class UserInfoActivity extends BaseTitleActivity implements
		RadioGroup.OnCheckedChangeListener {
	CircleImageView headImage;
	TextView nicknameText;
	TextView birthdayText;
	TextView jobText;

    RadioGroup sexGroup;

	/**
	 * The date the picker opens on, starting at today; the month is zero-based, as Calendar gives
	 * it.
	 */
	int birthYear;
	int birthMonth;
	int birthDay;

	int currentYear;
	int currentMonth;
	int currentDay;

	boolean dateSelected = false;

	@Override
	public int getLayoutId() {
		return R.layout.activity_user_info;
	}

	@Override
	public void initView() {
		super.initView();
		setTitle2("个人信息");
		headImage = (CircleImageView) findViewById(R.id.head_image);
		nicknameText = (TextView) findViewById(R.id.nickname_text);
		birthdayText = (TextView) findViewById(R.id.birthday_text);
		jobText = (TextView) findViewById(R.id.job_text);
        sexGroup=(RadioGroup)findViewById(R.id.user_sex_group);
		headImage.setIsCircle(true);
		findViewById(R.id.head_image_layout).setOnClickListener(this);
		findViewById(R.id.nickname_layout).setOnClickListener(this);
		findViewById(R.id.birthday_layout).setOnClickListener(this);
		findViewById(R.id.job_layout).setOnClickListener(this);

        // The date fields use the device's default time zone; Locale.CHINA affects only calendar
        // conventions such as the first day of the week.
        Calendar now=Calendar.getInstance(Locale.CHINA);
        now.setTime(new Date());
		currentYear = now.get(Calendar.YEAR);
		currentMonth = now.get(Calendar.MONTH);
		currentDay = now.get(Calendar.DATE);

		birthYear=now.get(Calendar.YEAR);
		birthMonth=now.get(Calendar.MONTH);
		birthDay=now.get(Calendar.DATE);
		loadUserDetail();
	}

	@Override
	@TargetApi(23)
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.head_image_layout:
			// On Android 6.0 and later, storage permission is asked for at run time before the
			// photo picker opens; earlier versions grant it at install, so the picker opens
			// directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					// Request code 1 is matched in onRequestPermissionsResult, which opens the
					// picker only if the permission is granted.
					ActivityCompat.requestPermissions(this,
							new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
							1);
				} else {
					startActivityForResult(new Intent(UserInfoActivity.this,
							PhotoPreviewActivity.class), 1003);
				}
			} else {
				startActivityForResult(new Intent(UserInfoActivity.this,
						PhotoPreviewActivity.class), 1003);
			}

			break;
		case R.id.nickname_layout:
			Intent i = new Intent(this, InfoEditActivity.class);
			i.putExtra("hint", "请填写您的昵称(10字以内)");
			i.putExtra("title", "昵称");
			// "ori" carries the current text, "max" the 10-character limit, and the edited value
			// comes back in the "results" extra.
			i.putExtra("ori", nicknameText.getText());
			i.putExtra("max", 10);
			startActivityForResult(i, 1004);
			break;
		case R.id.birthday_layout:
			// Reset before the picker shows, so each dialog starts with nothing selected.
			dateSelected = false;
			createBirthdayDialog().show();
			break;
		case R.id.job_layout:
			Intent e = new Intent(this, InfoEditActivity.class);
			e.putExtra("hint", "请填写您的职位(10字以内)");
			e.putExtra("title", "职位");
			e.putExtra("ori", jobText.getText());
			e.putExtra("max", 10);
			startActivityForResult(e, 1005);
			break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Only the first entry is checked because only one permission is asked for; a denial does
		// nothing, and the user must tap again.
		if (requestCode == 1) {
			if (permissions.length > 0 && grantResults.length > 0
					&& permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED)
				startActivityForResult(new Intent(UserInfoActivity.this,
						PhotoPreviewActivity.class), 1003);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, and the shown values stay as they were.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1003:
				ImageLoader.getInstance().displayImage(
						"file://" + data.getStringExtra("imagePath"),
						headImage);
				// 上传头像
				HaoQiNiu.requestUploadToQiNiuWithFile(new File(data.getStringExtra("imagePath")), new AvatarUploadHandler(this),this);
				break;
			case 1004:
				nicknameText.setText(data.getStringExtra("results"));
				// Empty text is shown but not sent, so a cleared nickname is not saved; the job
				// field follows the same rule.
				if (nicknameText.getText().length() > 0) {
					updateUserField("username", nicknameText.getText().toString());
				}
				break;
			case 1005:
				jobText.setText(data.getStringExtra("results"));
				if (jobText.getText().length() > 0) {
					updateUserField("job", jobText.getText().toString());
				}
				break;
			}
		}
	}

	/**
	 * 修改单个字段
	 * @param fieldname
	 * @param fieldvalue
	 */
	final void updateUserField(String fieldname, String fieldvalue) {
		// The map is cleared on each update, so only the named field and the user id go to
		// UserConnect.requestUpdate.
		loadingDialog.showLoading();
		params.clear();
		params.put(fieldname, fieldvalue);
        params.put("id", AppContext
                .getInstance().getUserId());
        UserConnect.requestUpdate(
				params, new UserInfoUpdateHandler(this), this);
	}

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
       // Radio ids map to sex codes: man gives 1, woman gives 2, and any other id gives 0, such as
       // -1 when the group is cleared.
       if(checkedId==R.id.radio_man){
		   updateUserField("sex", "1");
	   }else if(checkedId==R.id.radio_woman){
          updateUserField("sex", "2");
	   }else {
		   updateUserField("sex", "0");
	   }
    }
	
	private void loadUserDetail(){
		loadingDialog.showLoading();
		
		params.clear();
		params.put("id", AppContext.getInstance().getUserId());
		UserConnect.requestGetMyDetail(params, new UserInfoLoadHandler(this), this);
	}
	
	/**
     * 使用日历控件———生日
     * */
    private Dialog createBirthdayDialog() {
        // The picker opens on the stored birth date, which starts as today.
        Dialog dialog = new DatePickerDialog(this, new BirthdaySetListener(this), birthYear, birthMonth, birthDay);
        dialog.setTitle("选择生日");
        return dialog;
    }

    final void updateBirthday(){
    	// Builds yyyy-MM-dd with zero padding, adding 1 to the zero-based month: year 1990,
    	// birthMonth 2 and birthDay 5 give "1990-03-05", and this same text is sent as "birthday".
    	StringBuilder b=new StringBuilder().append(birthYear).append("-").append((birthMonth + 1) < 10 ? "0" + (birthMonth + 1) : (birthMonth + 1)).append("-").append((birthDay < 10) ? "0" + birthDay : birthDay);
		birthdayText.setText(b.toString());
		updateUserField("birthday", ""+b);
    }
}
