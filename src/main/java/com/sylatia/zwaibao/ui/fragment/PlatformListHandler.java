/*
 * Second step of the price form's load chain, run after SubjectListHandler has stored the subject
 * list. It turns the platform results into two parallel lists, with ids and titles at matching
 * indexes. It then builds a fresh PriceListViewAdapter over those lists, the subjects and the
 * selection lists held in AppContext. Because the selections live in AppContext, the choices made
 * in this adapter are what PriceFragment.onClick later reads on submit.
 */
package com.sylatia.zwaibao.ui.fragment;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.results.PlatformResult;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.ui.adapter.PriceListViewAdapter;

import java.util.ArrayList;
import java.util.Iterator;

class PlatformListHandler extends HaoResultHttpResponseHandler {
    final SubjectListHandler subjectHandler;

    PlatformListHandler(SubjectListHandler subjectListHandler) {
        super();
        subjectHandler = subjectListHandler;
    }

    @Override
    public void onSuccess(HaoResult result) {
        // Closes the dialog that loadSubjects opened, whether this second request succeeds or
        // fails.
        subjectHandler.fragment.loadingDialog.dismiss();

        ArrayList platformIds = new ArrayList();
        ArrayList platformTitles = new ArrayList();

        Iterator iterator = result.findAsList("results>").iterator();
        while (iterator.hasNext()) {
            PlatformResult platform = (PlatformResult) iterator.next();
            platformIds.add(platform.findId());
            platformTitles.add(platform.findTitle());
        }

        // Every successful load creates a new adapter that replaces the old one. Selections
        // persist through the AppContext lists that are passed in.
        subjectHandler.fragment.adapter = new PriceListViewAdapter(subjectHandler.fragment.activity,
                platformIds,
                platformTitles,
                subjectHandler.fragment.subjectList,
                AppContext.getInstance().historyList,
                AppContext.getInstance().favoriteList,
                AppContext.getInstance().listsByPosition,
                AppContext.getInstance().checkBoxesByPosition,
                result.findAsString("extraInfo>"));
        subjectHandler.fragment.adapter.setOnListForGridViewItemClickListener(new PriceGridItemListener(this));
        subjectHandler.fragment.listView.setAdapter(subjectHandler.fragment.adapter);
    }

    @Override
    public void onFail(HaoResult result) {
        super.onFail(result);
        subjectHandler.fragment.loadingDialog.dismiss();
    }
}
