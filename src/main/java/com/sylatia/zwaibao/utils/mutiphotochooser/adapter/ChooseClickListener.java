package com.sylatia.zwaibao.utils.mutiphotochooser.adapter;

import android.view.View;
import android.widget.ToggleButton;

import com.sylatia.zwaibao.utils.mutiphotochooser.model.ImageItem;

/**
 * Tap on the choose toggle in multi-choice mode: the photo joins or leaves the adapter's picks.
 */
class ChooseClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    final ImageItem item;

    ChooseClickListener(PhotoGridAdapter photoGridAdapter, ImageItem imageItem) {
        adapter = photoGridAdapter;
        item = imageItem;
    }

    @Override
    public void onClick(View v) {
        if (((ToggleButton) v).isChecked()) {
            adapter.selectedList.add(item);
        } else {
            adapter.selectedList.remove(item);
        }
    }
}
