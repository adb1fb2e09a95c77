/*
 * Closes the preview when any photo is tapped, reaching the activity through the adapter's
 * previewImage field.
 */
package com.sylatia.zwaibao.utils.preview;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PreviewPhotoTapListener implements PhotoViewAttacher.OnViewTapListener {
    final PreviewImage.PreviewPagerAdapter adapter;

    PreviewPhotoTapListener(PreviewImage.PreviewPagerAdapter previewPagerAdapter) {
        adapter = previewPagerAdapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // The pager is hidden before finish, as the back key also does.
        adapter.previewImage.viewPager.setVisibility(View.GONE);
        adapter.previewImage.finish();
    }
}
