package com.sylatia.zwaibao.utils.mutiphotochooser.model;

import java.io.Serializable;

/**
 * One image of the media store. Serializable because lists of it travel as intent extras.
 */
public class ImageItem implements Serializable {
    public String imagePath;
    public String imageId;

    public String getImagePath() {
        return imagePath;
    }
}
