/*
 * Receives the carousel image list for NeedFragment and stores it on the fragment. It then
 * rebuilds the indicator dots from that list and gives the pager a new adapter over it. initPoints
 * has to run after imageList is assigned, because it sizes the dots from that list. A failed
 * request only shows the error text as a toast.
 */
package com.sylatia.zwaibao.ui.fragment;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.zwaibao.ui.adapter.ADVPagerAdapter;

class HeaderImageHandler extends HaoResultHttpResponseHandler {
    final NeedFragment fragment;

    HeaderImageHandler(NeedFragment needFragment) {
        super();
        fragment = needFragment;
    }

    @Override
    public void onSuccess(HaoResult result) {
        fragment.imageList = result.findAsList("results>");

        //设置小园点
        fragment.initPoints();

        //设置图片轮播
        fragment.viewPager.setAdapter(new ADVPagerAdapter(fragment.getActivity(), fragment.imageList));
        //启动图片自动轮播线程 (once: a thread that has ended can't start again)
        if (fragment.viewPager.scrollThread.getState() == Thread.State.NEW) {
            fragment.viewPager.scrollThread.start();
        }
    }

    @Override
    public void onFail(HaoResult result) {
        super.onFail(result);
        fragment.showToast(result.errorStr);
    }
}
