/*
 * Shows the demand list with an image carousel added as a list header. Each loadData call requests
 * two things: the carousel images, answered by HeaderImageHandler, which calls back into
 * initPoints and starts the pager's scroll thread; and one page of demands, answered by
 * NeedListHandler, which replaces or appends rows based on pageIndex. Tapping a row opens its
 * project detail. The package-private fields are read and written by those handlers.
 */
package com.sylatia.zwaibao.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sylatia.HaoConnect.connects.DemandConnect;
import com.sylatia.HaoConnect.connects.HeaderImageConnect;
import com.sylatia.HaoConnect.results.DemandResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleListFragment;
import com.sylatia.zwaibao.ui.activity.ProjectDetailActivity;
import com.sylatia.zwaibao.ui.adapter.ProjectAdapter;
import com.sylatia.zwaibao.ui.view.AdvViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NeedFragment extends BaseTitleListFragment implements AdapterView.OnItemClickListener {

    AdvViewPager viewPager;
    ArrayList imageList;
    private LinearLayout pointGroup;
    private List<ImageView> pointViews;

    ProjectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_need;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        setTitle("撸需求");

        adapter = new ProjectAdapter(getActivity(), true);
        listView.setAdapter(adapter);

        backButton.setVisibility(View.GONE);

        listView.setOnItemClickListener(this);

        // The header goes on the ListView returned by getRefreshableView, so it sits above the
        // first demand row and scrolls with the list.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_circle_view, null);
        ListView lv = listView.getRefreshableView();
        lv.addHeaderView(headerView);

        viewPager = (AdvViewPager) headerView.findViewById(R.id.vp_viewGroup);
        pointGroup = (LinearLayout) headerView.findViewById(R.id.ll_point_group);

        // The first page is loaded once, when the views are built; onVisible does not reload it.
        loadData(false);
    }

    @Override
    public void onVisible() {
        super.onVisible();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the carousel's thread, which would otherwise keep the pager and its activity.
        viewPager.scrollThread.interrupt();
    }

    @Override
    public void loadData(boolean pageChange) {
        // The carousel is fetched again on every load, including each next-page request, so the
        // dots and the pager adapter are rebuilt each time.
        loadHeaderImages();

        params.clear();
        if (pageChange) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        params.put("page", pageIndex);
        params.put("size", pageSize);
        DemandConnect.requestList(params, new NeedListHandler(this), getActivity());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on the carousel header gives a null item from the list's header-aware adapter. The
        // exception that follows is caught here instead of crashing the app.
        try {
            DemandResult result = (DemandResult) parent.getAdapter().getItem(position);

            Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
            intent.putExtra("id", result.findId().toString());
            intent.putExtra("title", result.findAsString("descInfo").toString());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadHeaderImages() {
        // A separate local map leaves the fragment's shared params field to the demand request;
        // size 999 fetches up to 999 images in a single page.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("size", 999);
        HeaderImageConnect.requestList(params, new HeaderImageHandler(this), getActivity());
    }

    /**
     * Rebuilds one dot per image and hands the dot list to the pager. Example with three images:
     * the right margins are 10, 10 and 0, so only the gaps between dots are spaced, and the first
     * dot starts checked. An empty image list leaves the group empty.
     */
    final void initPoints() {
        pointGroup.removeAllViews();

        pointViews = new ArrayList<>();
        //根据数据源决定点的数量
        for (int i = 0; i < imageList.size(); i++) {
            ImageView img = new ImageView(getActivity());
            //使用LinearLayout.LayoutParams进行大小设置
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i < imageList.size() - 1) {
                params.rightMargin = 10;
            } else {
                params.rightMargin = 0;
            }
            img.setLayoutParams(params);
            if (i == 0) {
                img.setBackgroundResource(R.drawable.ic_point_checked);
            } else {
                img.setBackgroundResource(R.drawable.ic_point_normal);
            }
            pointViews.add(img);
            pointGroup.addView(img);
        }
        viewPager.pointViews = pointViews;
    }
}
