/*
 * Checks a date picked in the birthday dialog. A date that is not in the future and differs from
 * the stored birthday is written into the user-info screen's birth fields, and the screen is asked
 * to save it.
 */
package com.sylatia.zwaibao.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {

    final UserInfoActivity activity;

    BirthdaySetListener(UserInfoActivity act)
    {
        activity = act;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // Only a callback that arrives while dateSelected is false is handled; this class sets the
        // flag but never clears it.
        if (!activity.dateSelected) {
            activity.dateSelected = true;
            // Compares year, then month, then day against the screen's current date, with month in
            // the picker's zero-based numbering; e.g. with current month 4 and day 10 in the
            // current year, month 4 day 11 is rejected and day 10 passes.
            if (year > activity.currentYear) {
                activity.showToast("您的生日不能大于当前时间");
                return ;
            } else if (year == activity.currentYear) {
                if (month > activity.currentMonth) {
                    activity.showToast("您的生日不能大于当前时间");
                    return ;
                } else if (month == activity.currentMonth && day > activity.currentDay) {
                    activity.showToast("您的生日不能大于当前时间");
                    return ;
                }
            }
            // An unchanged date returns without sending an update.
            if (activity.birthYear == year && activity.birthMonth == month && activity.birthDay == day) {
                return ;
            } else {
                activity.birthYear = year;
                activity.birthMonth = month;
                activity.birthDay = day;
                activity.updateBirthday();
            }
        }

    }
}
