/*
 * Full-screen pager over a list of ImageInfo passed in the launching intent, with a 1-based page
 * counter, a total count and an optional caption per image. onCreate runs initViews, initListeners
 * and initData in that order, since the later steps use the views the first step finds. The
 * caption layout's position is shared through package-private fields with PreviewLayoutListener,
 * which places it after layout, and PreviewTouchListener, which drags it. A tap on a photo or the
 * back key closes the screen.
 */
package com.sylatia.zwaibao.utils.preview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylatia.zwaibao.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PreviewImage extends Activity {

    private Activity activity;

    private TextView currentIndexText, countText;

    private PreviewPagerAdapter pagerAdapter;

    /**
     * This field is package-private so that PreviewPhotoTapListener can hide the pager before
     * finishing.
     */
    ViewPager viewPager;

    protected ImageInfo currentImage;

    private int startIndex = 0;

    private ArrayList<ImageInfo> imageList;
    /**
     * These four fields are written by PreviewLayoutListener and read by PreviewTouchListener.
     * layoutParams stays null until the first global layout.
     */
    LinearLayout msgLayout;
    RelativeLayout.LayoutParams layoutParams;
    /**
     * The resting top margin of the caption layout, set to three quarters of screenHeight.
     */
    int msgTopMargin;
    int screenHeight;

    private TextView msgText;

    private ImageView msgLine;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browseimage);
        activity = this;
        initViews();
        initListeners();
        initData();

    }


    public void initViews() {
        viewPager = (ViewPager) findViewById(R.id.bi_viewpager);
        currentIndexText = (TextView) findViewById(R.id.tv_curr);
        countText = (TextView) findViewById(R.id.tv_count);
        viewPager.setVisibility(View.VISIBLE);

        msgLayout = (LinearLayout) findViewById(R.id.ll_msg);
        msgText = (TextView) findViewById(R.id.tv_msg);
        msgLine = (ImageView) findViewById(R.id.iv_line);

        // The whole-display height in pixels, from which PreviewLayoutListener derives the caption
        // margin.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        // The listener removes itself on its first call, so the caption is positioned once after
        // the first layout pass.
        msgLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this));
        // 监听消息layout的touch事件，用于上移、下移layout
        msgLayout.setOnTouchListener(new PreviewTouchListener(this));

    }


    public void initListeners() {
        viewPager.setOnPageChangeListener(new PreviewPageChangeListener());

    }

    public void initData() {
        // The keys data and index match those PreviewLauncher writes. The index defaults to 0 when
        // absent. A missing list, or an index outside it, makes the get below throw.
        startIndex = getIntent().getIntExtra("index", 0);
        imageList = (ArrayList<ImageInfo>) getIntent().getSerializableExtra("data");
        currentImage = imageList.get(startIndex);
        pagerAdapter = new PreviewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // The pager moves to the start page only after it has an adapter. The counter is set by
        // hand here: for example, index 2 of 5 shows 3 and 5.
        viewPager.setCurrentItem(startIndex);
        countText.setText(imageList.size() + "");
        currentIndexText.setText((startIndex + 1) + "");

        if (!TextUtils.isEmpty(currentImage.getMsg())) {
            msgLine.setVisibility(View.VISIBLE);
            // Captions longer than 17 characters get a fixed lead-in string, and shorter ones are
            // shown as they are. With no caption, the line and text keep their layout defaults.
            if (currentImage.getMsg().length() > 17) {
                msgText.setText("　　" + currentImage.getMsg());
            } else {
                msgText.setText(currentImage.getMsg());
            }
        }
    }

    // 图片适配
    class PreviewPagerAdapter extends PagerAdapter {

        final PreviewImage previewImage = PreviewImage.this;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call builds a fresh PhotoView for the page and adds it to the container.
            // destroyItem removes it again, so only the pages the pager keeps alive hold views.
            return createPhotoView(container, position);
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        public View createPhotoView(final ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            String url = imageList.get(position).url;

            // The image loads through the shared options in ImageLoadUtils, so the placeholder
            // covers loading and failure.
            ImageLoadUtils.displayImage(activity, url,
                    photoView);

            photoView.setOnViewTapListener(new PreviewPhotoTapListener(this));
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == object;
        }
    }


    // 返回键退出图片查看
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the pager and finishes. The return then consumes the key, and the
        // short-circuit sends only other keys on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewPager.setVisibility(View.GONE);
            finish();

        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    // 改变页面
    class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The counter is 1-based, so page 0 shows "1". A page without a message hides the
            // caption and its line.
            currentIndexText.setText((position + 1) + "");

            // position is the leftmost page visible during a scroll, so the counter and caption
            // follow it while the finger moves, not only after the page settles.
            if (!TextUtils.isEmpty(imageList.get(position).msg)) {
                msgLine.setVisibility(View.VISIBLE);
                if (imageList.get(position).getMsg().length() > 17)
                    msgText.setText("　　" + imageList.get(position).getMsg());
                else
                    msgText.setText(imageList.get(position).getMsg());
            } else {
                msgLine.setVisibility(View.GONE);
                msgText.setText("");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }


}
