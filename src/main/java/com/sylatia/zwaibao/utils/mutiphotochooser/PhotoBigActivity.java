/*
 * Full-size photo screen: initView reads the string list passed under the intent extra "list" into
 * imagePaths, and the layout comes from activity_photo_big.
 */
package com.sylatia.zwaibao.utils.mutiphotochooser;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseActivity;

import java.util.ArrayList;

public class PhotoBigActivity extends BaseActivity {

    private ArrayList<String> imagePaths;


    @Override
    public void initView() {
        imagePaths = getIntent().getStringArrayListExtra("list");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_big;
    }



}
