package com.sylatia.zwaibao.utils.preview;

import java.io.Serializable;

/**
 * One image of the preview: its address and an optional caption.
 */
public class ImageInfo implements Serializable {
	public String url;
	public String msg;

	public String getMsg() {
		return msg;
	}
}
