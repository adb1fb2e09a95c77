/*
 * Feeds a ViewPager with one image page per HeaderImageResult in the supplied list.
 * instantiateItem builds a new AdvImageView for each page, adds it to the container and returns it
 * as the page's key. So isViewFromObject compares by identity, and destroyItem removes that same
 * view. A tap on a page reads the item at that position again and passes its ad type, value and
 * title to Navigator.open.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylatia.HaoConnect.results.HeaderImageResult;
import com.sylatia.zwaibao.ui.action.Navigator;
import com.sylatia.zwaibao.ui.view.AdvImageView;
import com.sylatia.zwaibao.utils.preview.ImageLoadUtils;

import java.util.ArrayList;

public class ADVPagerAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * Raw list whose elements are cast to HeaderImageResult both when a page is built and when it
     * is tapped; its size is the page count.
     */
    private ArrayList listResults;

    public ADVPagerAdapter(Activity activity, ArrayList listResults) {
        this.activity = activity;
        this.listResults = listResults;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AdvImageView advImageView = new AdvImageView(activity);
        advImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // If reading the item or its fields throws, the page is still added and returned, only
        // without an image or a click listener.
        try {
            HeaderImageResult headerImageResult = (HeaderImageResult) listResults.get(position);
            advImageView.setOnClickListener(new ImageItemOnClick(headerImageResult.findAsString("id").toString(), position));
            ImageLoadUtils.displayImage(activity,headerImageResult.findAsString("photo").toString(),advImageView);
        } catch (Exception ex) {

        }
        container.addView(advImageView);
        return advImageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    class ImageItemOnClick implements View.OnClickListener {

        private String id;
        private int position;

        ImageItemOnClick(String id, int position) {
            this.id = id;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The item is looked up at tap time, so the tap uses whatever element sits at this
            // position in the list now.
            HeaderImageResult headerImageResult = (HeaderImageResult) listResults.get(position);
            // Prefixing "" turns the ad type into its string form before it is parsed as the int
            // that Navigator.open receives.
            Navigator.open(activity,Integer.parseInt(""+headerImageResult.findAdType()),headerImageResult.findAdValue().toString(),headerImageResult.findTitle().toString());
        }
    }

    @Override
    public int getCount() {
        return listResults.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
