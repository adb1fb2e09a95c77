package com.sylatia.zwaibao.utils.mutiphotochooser;

import android.os.Environment;

import java.io.File;

/**
 * Hands out file paths for taken and cropped photos, in the ZhaoWaiBao folder under the public
 * pictures directory (the folder that clearing the cache deletes).
 */
public class PhotoFileHelper {
    private static PhotoFileHelper instance;

    public static PhotoFileHelper getInstance() {
        if (instance == null) {
            instance = new PhotoFileHelper();
        }
        return instance;
    }

    /**
     * A new path on each call, named by the current time, such as .../ZhaoWaiBao/1700000000000.jpg.
     * The folder is created when missing; the file itself is not.
     */
    public String getPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ZhaoWaiBao");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    }
}
