/*
 * Collects a demand request made of a product name, chosen platforms and options, and free text,
 * then posts it. Becoming visible triggers loadSubjects, which chains SubjectListHandler and
 * PlatformListHandler to build the selection list. The selections are held in AppContext lists
 * shared with that adapter, not in this fragment. onClick reads those lists, validates in a fixed
 * order and joins the values into the strings sent to the server. A user without a stored id is
 * sent to the login screen only after all the checks pass.
 */
package com.sylatia.zwaibao.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.sylatia.HaoConnect.HaoUtility;
import com.sylatia.HaoConnect.connects.DemandConnect;
import com.sylatia.HaoConnect.connects.SubjectConnect;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.base.BaseTitleFragment;
import com.sylatia.zwaibao.ui.activity.LoginActivity;
import com.sylatia.zwaibao.ui.activity.MainActivity;
import com.sylatia.zwaibao.ui.adapter.PriceListViewAdapter;
import com.sylatia.zwaibao.ui.view.ObservableScrollView;
import com.sylatia.zwaibao.utils.preview.ImageLoadUtils;

import java.util.ArrayList;

public class PriceFragment extends BaseTitleFragment implements View.OnClickListener {

    /**
     * Set in initViews; the handlers and the scroll listener use it as their context.
     */
    Activity activity;

    ListView listView;
    private ObservableScrollView scrollView;

    PriceListViewAdapter adapter;
    EditText nameEdit;
    private Button submitButton;
    ArrayList subjectList;

    EditText contentEdit;

    @Override
    public void initViews(View view) {
        super.initViews(view);
        backButton.setVisibility(View.GONE);
        activity = getActivity();
        setTitle("找外包 - 只为初创团队提供服务");

        listView = (ListView) view.findViewById(R.id.price_lv_select);
        nameEdit = (EditText) view.findViewById(R.id.price_et_name);
        submitButton = (Button) view.findViewById(R.id.submit_btn);
        contentEdit = (EditText) view.findViewById(R.id.et_content);
        scrollView = (ObservableScrollView) view.findViewById(R.id.pl_mPullRefreshScrollView);
        // Scrolling the form hides the keyboard for both text fields.
        scrollView.setScrollViewListener(new PriceScrollListener(this));
        submitButton.setOnClickListener(this);
    }

    public void loadSubjects() {
        // PlatformListHandler dismisses this dialog once the second request of the chain returns.
        loadingDialog.show();
        params.put("page", "1");
        params.put("size", "999");
        SubjectConnect.requestList(params, new SubjectListHandler(this), activity);
    }

    @Override
    public void onClick(View v) {
        // Focus is dropped first so that the error paths below can move it onto the field at
        // fault.
        nameEdit.clearFocus();
        listView.clearFocus();

        switch (v.getId()) {
            case R.id.submit_btn:
                String name = nameEdit.getText().toString().trim();
                if ("".equals(name)) {
                    ImageLoadUtils.showToast(activity, "请填写产品名称");
                    nameEdit.setFocusable(true);
                    nameEdit.setFocusableInTouchMode(true);
                    nameEdit.requestFocus();
                    return;
                } else {

                    // length counts UTF-16 chars, so ten Chinese characters pass and an eleventh
                    // is rejected.
                    if (name.length()>10){
                        ImageLoadUtils.showToast(activity, "产品名称不要超过10个字");
                        nameEdit.setFocusable(true);
                        nameEdit.setFocusableInTouchMode(true);
                        nameEdit.requestFocus();
                        return;
                    }

                }

                HaoUtility.print("已经选择的产品平台 数量==>"+AppContext.getInstance().historyList);
                // Example: a historyList of [3, 7] builds "3,7,", and the trailing comma is cut
                // below to give "3,7".
                StringBuffer platformids = new StringBuffer();
                StringBuffer optionlists = new StringBuffer();
                for(int index=0;index<AppContext.getInstance().historyList.size();index++){
                    HaoUtility.V("已经选择的产品平台===》"+AppContext.getInstance().historyList.get(index).toString());
                    platformids.append(AppContext.getInstance().historyList.get(index)+",");
                }

                // An empty historyList leaves the buffer empty. Returning here keeps the
                // trailing-comma cut from running on a zero-length buffer, where
                // StringBuffer.replace would throw.
                if ("".equals(platformids.toString().trim())){
                    ImageLoadUtils.showToast(activity, "请至少选择一个产品平台");
                    View firstChild = listView.getChildAt(0);
                    // No row yet while the platforms are still loading.
                    if (firstChild != null) {
                        firstChild.setFocusable(true);
                        firstChild.setFocusableInTouchMode(true);
                        firstChild.requestFocus();
                    }
                    return;
                }

                platformids.replace(platformids.length() - 1, platformids.length(), "");

                for(int index=0;index<AppContext.getInstance().favoriteList.size();index++){
                    HaoUtility.V("已经选择的需求主题===》"+AppContext.getInstance().favoriteList.get(index).toString());
                }
                // 开发需求的获取
                for(int i=0;i<AppContext.getInstance().favoriteList.size();i++){
                    ArrayList demandArray = AppContext.getInstance().listsByPosition.get(Integer.parseInt(AppContext.getInstance().favoriteList.get(i)));
                    if (demandArray.size()>0){
                        optionlists.append(AppContext.getInstance().favoriteList.get(i)+"=");
                        for(int j=0;j<demandArray.size();j++){
                            if (j==demandArray.size()-1){
                                optionlists.append(demandArray.get(j).toString()+"&");
                            }else{
                                optionlists.append(demandArray.get(j).toString()+",");
                            }
                        }
                    }

                }
                // The buffer is empty when there are no favorites or when every favorite had no
                // options. This check also guards the trailing-ampersand cut below.
                if ("".equals(optionlists.toString().trim())){
                    ImageLoadUtils.showToast(activity, "请至少选择一个需求选项");
                    return;
                }
                optionlists.replace(optionlists.length() - 1, optionlists.length(), "");

                // Login is checked last, so the form is fully validated before a logged-out user
                // is redirected.
                if (AppContext.getInstance().getUserId() != null && !AppContext.getInstance().getUserId().equals("")) {
                    loadingDialog.show();
                    params.clear();
                    params.put("desc_info", name);
                    params.put("option_lists", optionlists);
                    params.put("platform", platformids);
                    params.put("content", contentEdit.getText().toString().trim());
                    DemandConnect.requestAdd(params, new PriceSubmitResponseHandler(this, name), activity);
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_price;
    }


    @Override
    public void onVisible() {
        super.onVisible();
        loadSubjects();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1006 with an OK result switches the main activity to tab 1.
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            ((MainActivity) getActivity()).checkTab(1);
        }
    }
}
