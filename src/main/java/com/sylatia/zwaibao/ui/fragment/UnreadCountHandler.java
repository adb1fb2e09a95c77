/*
 * Shows or hides MineFragment's unread-message badge based on a count response.
 */
package com.sylatia.zwaibao.ui.fragment;

import android.view.View;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

class UnreadCountHandler extends HaoResultHttpResponseHandler {
    final MineFragment fragment;

    UnreadCountHandler(MineFragment mineFragment) {
        super();
        fragment = mineFragment;
    }

    @Override
    public void onSuccess(HaoResult result) {
        if (result.isResultsOK()) {
            // Concatenating with an empty string lets the count parse whether it arrives as a
            // number or as text, so 3 and "3" both become 3. A count of zero hides the badge.
            int unreadNum = Integer.parseInt("" + result.find("count"));
            if (unreadNum > 0) {
                fragment.messageNumText.setVisibility(View.VISIBLE);
                fragment.messageNumText.setText(unreadNum + "");
            } else {
                fragment.messageNumText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(HaoResult result) {
        // A failed request shows its error text as a toast and leaves the badge as it was.
        super.onFail(result);
        fragment.showToast(result.errorStr);
    }
}
