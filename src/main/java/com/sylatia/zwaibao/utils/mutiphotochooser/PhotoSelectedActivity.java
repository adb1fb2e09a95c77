/*
 * Shows the photos chosen so far in a grid through DeleteGridAdapter. The add text opens the album
 * list with request code 1, and onActivityResult appends each returned batch to the adapter, so
 * picking several albums in turn builds up one selection.
 */
package com.sylatia.zwaibao.utils.mutiphotochooser;

import android.content.Intent;
import android.widget.GridView;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleActivity;
import com.sylatia.zwaibao.utils.mutiphotochooser.adapter.DeleteGridAdapter;
import com.sylatia.zwaibao.utils.mutiphotochooser.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectedActivity extends BaseTitleActivity {

    private GridView gridView;

    private DeleteGridAdapter adapter;

    private List<ImageItem> selectedImages = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_selected;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle2("已选照片");

        gridView = (GridView) findViewById(R.id.photo_select_gridview);
        adapter = new DeleteGridAdapter(this);
        gridView.setAdapter(adapter);

        findViewById(R.id.photo_add_text).setOnClickListener(new SelectedAddClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album list returns its photos as "choose"; they join the ones already shown.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            adapter.addData((ArrayList<ImageItem>) data.getSerializableExtra("choose"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
