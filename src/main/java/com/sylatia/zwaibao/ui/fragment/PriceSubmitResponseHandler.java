/*
 * Handles the server reply to a price submission made from PriceFragment. On success it empties
 * the form fields and all four shared selection collections on AppContext, refreshes the list, and
 * opens PriceDetailActivity with the returned id and the title given at construction. On failure
 * it shows a toast with the error text. Both paths dismiss the fragment's loading dialog first.
 */
package com.sylatia.zwaibao.ui.fragment;

import android.content.Intent;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.ui.activity.PriceDetailActivity;
import com.sylatia.zwaibao.utils.preview.ImageLoadUtils;

class PriceSubmitResponseHandler extends HaoResultHttpResponseHandler {

    final PriceFragment fragment;
    final String title;

    PriceSubmitResponseHandler(PriceFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public void onSuccess(HaoResult result) {
        fragment.loadingDialog.dismiss();
        fragment.nameEdit.setText("");
        fragment.contentEdit.setText("");
        AppContext.getInstance().historyList.clear();
        AppContext.getInstance().favoriteList.clear();
        AppContext.getInstance().listsByPosition.clear();
        AppContext.getInstance().checkBoxesByPosition.clear();
        // The rows are bound again, so the boxes shown are cleared too.
        fragment.adapter.notifyDataSetChanged();
        Intent intent = new Intent(fragment.activity, PriceDetailActivity.class);
        // The id is read from the result as a string and trimmed before it is passed on.
        intent.putExtra("id", result.findAsString("id").toString().trim());
        intent.putExtra("title", title);
        // 1006 is the request code the fragment receives back when the detail screen returns a
        // result.
        fragment.startActivityForResult(intent, 1006);
    }

    @Override
    public void onFail(HaoResult result) {
        super.onFail(result);
        fragment.loadingDialog.dismiss();
        // The toast says publishing failed and asks to retry, followed by the server's error
        // string.
        ImageLoadUtils.showToast(fragment.activity, "发布失败，请重试！" + result.errorStr);
    }
}
