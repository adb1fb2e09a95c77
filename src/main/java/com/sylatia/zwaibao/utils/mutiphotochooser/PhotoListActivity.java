/*
 * Shows photo albums as a list and returns the tapped album's images to the caller. initView takes
 * the bucket list from ImageDataManager, puts a recent-photos entry in front and hands the list to
 * DirectoryAdapter; a row tap finishes with RESULT_OK, the cancel text with RESULT_CANCELED.
 */
package com.sylatia.zwaibao.utils.mutiphotochooser;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleActivity;
import com.sylatia.zwaibao.utils.mutiphotochooser.adapter.DirectoryAdapter;
import com.sylatia.zwaibao.utils.mutiphotochooser.model.ImageBucketItem;

import java.util.ArrayList;

public class PhotoListActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener {

    private ListView listView;

    private DirectoryAdapter adapter;

    private ArrayList<ImageBucketItem> buckets = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_list;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle2("相册列表");
        listView = (ListView) findViewById(R.id.listview);
        adapter = new DirectoryAdapter(this);
        listView.setAdapter(adapter);
        backButton.setVisibility(View.GONE);
        buckets = (ArrayList<ImageBucketItem>) ImageDataManager.getInstance().getBucketList(false);
        ImageBucketItem item = new ImageBucketItem();
        // The recent entry goes in at index 0, so row 0 holds recent photos and albums start at
        // row 1; its fields are filled after the insert, which works because the list holds the
        // same object.
        buckets.add(0, item);
        item.imageItemArrayList = ImageDataManager.getInstance().getRecentImageList();
        item.directoryName = "最近照片";
        adapter.setData(buckets);
        rightText.setText("取消");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new CancelClickListener(this));
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        buckets.clear();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageBucketItem item = (ImageBucketItem) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        // The images travel under "choose", the key PhotoSelectedActivity reads; "index" is the
        // row position, with the recent entry counted as 0.
        intent.putExtra("choose", item.imageItemArrayList);
        intent.putExtra("index", position);
        setResult(RESULT_OK, intent);
        finish();

    }
}
