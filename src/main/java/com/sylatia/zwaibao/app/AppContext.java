/*
 * Application subclass that stores itself as a process-wide singleton when it starts, then sets up
 * the shared image loader, the push notification callback and the HaoConnect client. It also holds
 * user state that screens share. getInstance returns null until onCreate has run. HaoConnect.init
 * reads the app key through getInstance(), so the instance assignment must come before it.
 */
package com.sylatia.zwaibao.app;

import android.graphics.Bitmap;
import android.widget.CheckBox;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseApplication;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppContext extends BaseApplication {
    /**
     * Set in onCreate and null before that.
     */
    private static AppContext instance;

    /**
     * Cached user id, where an empty string means it has not been loaded yet (see getUserId).
     */
    public String userId = "";
    public ArrayList<String> historyList = new ArrayList<String>();
    public ArrayList<String> favoriteList = new ArrayList<String>();

    public Map<Integer, ArrayList> listsByPosition = new HashMap<Integer, ArrayList>();

    public Map<Integer, CheckBox> checkBoxesByPosition = new HashMap<Integer, CheckBox>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before HaoConnect.init below, which reaches this object through getInstance().
        instance = this;

        initImageLoader();
        initReserved();
        initPush();
        HaoConnect.init(this, getInstance().getAppKey());

        AnalyticsConfig.enableEncrypt(false);
    }

    public static AppContext getInstance() {
        return instance;
    }

    public String getUserId() {
        // Lazy load: a null or empty cached id causes a read of the stored "userID" string. Any
        // exception leaves the field as it was, so the result can still be empty or null, and the
        // next call tries again.
        if (userId == null || userId.equals("")) {
            try {
                userId = HaoConnect.getString("userID");
            } catch (Exception e) {
            }
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private void initImageLoader() {
        // Every display falls back to the same default drawable while loading, for empty URIs and
        // on failure. RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.image_default).showImageForEmptyUri(R.drawable.image_default)
                .showImageOnFail(R.drawable.image_default).build();
        // Images kept in memory are capped at 480x800 pixels. The weak-reference memory cache is 2
        // MB (2*1024*1024 = 2,097,152 bytes), and the disk cache is 50 MB or 1000 files.
        final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).memoryCacheExtraOptions(480, 800).memoryCache(new WeakMemoryCache())
                .memoryCacheSize(2 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(1000).defaultDisplayImageOptions(options).build();
        ImageLoader.getInstance().init(config);
    }

    private void initReserved() {

    }

    private void initPush() {
        // The notification callback is installed only when push is enabled.
        if (isPushEnabled()) {
            XGPushManager
                    .setNotifactionCallback(new PushNotifyCallback(this));
        }

    }

    /**
     * Looks up the system status_bar_height dimension by name. An identifier of 0 means there is
     * no such resource and the result stays 0; otherwise it returns the size in pixels.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = this.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
