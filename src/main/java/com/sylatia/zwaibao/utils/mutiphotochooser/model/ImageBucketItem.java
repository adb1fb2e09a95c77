package com.sylatia.zwaibao.utils.mutiphotochooser.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One album: its name and its images.
 */
public class ImageBucketItem implements Serializable {
    public String directoryName;
    public ArrayList<ImageItem> imageItemArrayList = new ArrayList<>();
}
