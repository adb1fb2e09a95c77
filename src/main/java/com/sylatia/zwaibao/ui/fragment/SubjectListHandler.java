/*
 * First step of the price form's load chain. It stores the subject list on PriceFragment, then
 * requests platforms with the fragment's params, which still hold page 1 and size 999. This order
 * means PlatformListHandler finds subjectList already set when it builds the adapter.
 */
package com.sylatia.zwaibao.ui.fragment;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.HaoUtility;
import com.sylatia.HaoConnect.connects.PlatformConnect;

class SubjectListHandler extends HaoResultHttpResponseHandler {
    final PriceFragment fragment;

    SubjectListHandler(PriceFragment priceFragment) {
        super();
        fragment = priceFragment;
    }

    @Override
    public void onSuccess(HaoResult r) {
        fragment.subjectList = r.findAsList("results>");
        HaoUtility.print("subjectList--->" + r.find("results>"));
        PlatformConnect.requestList(fragment.params, new PlatformListHandler(this), fragment.activity);
    }

    @Override
    public void onFail(HaoResult result) {
        super.onFail(result);
    }
}
