/*
 * Fills MineFragment's header from a user-detail response: the avatar goes through the shared
 * ImageLoader, and the name and job are set as text. Any exception thrown while reading the fields
 * is printed and swallowed, so the callback still reaches the dismiss. The loading dialog opened
 * by loadUserInfo is dismissed on every path, including a not-OK result and a failed request.
 */
package com.sylatia.zwaibao.ui.fragment;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.results.UserResult;
import com.nostra13.universalimageloader.core.ImageLoader;

class MineUserHandler extends HaoResultHttpResponseHandler {
    final MineFragment fragment;

    MineUserHandler(MineFragment mineFragment) {
        super();
        fragment = mineFragment;
    }

    @Override
    public void onSuccess(HaoResult result) {
        if (result.isResultsOK()) {
            UserResult userResult = (UserResult) result;
            try {
                ImageLoader.getInstance().displayImage(userResult.findHeadImg().toString(), fragment.headImage);
                fragment.nameText.setText(userResult.findUsername().toString());
                fragment.nameText.setText(userResult.findAsString("username"));
                fragment.typeText.setText(userResult.findAsString("job"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fragment.loadingDialog.dismiss();
    }

    @Override
    public void onFail(HaoResult result) {
        super.onFail(result);
        fragment.showToast(result.errorStr);
        fragment.loadingDialog.dismiss();
    }
}
