/*
 * Names nine keys of one result record and reads each through the inherited find, returning the
 * stored value as a bare Object.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

public class HeaderImageResult extends HaoResult {

	public Object findId(){
		return this.find("id");
	}
	public Object findUserID(){
		return this.find("userID");
	}
	public Object findTitle(){
		return this.find("title");
	}
	public Object findPhoto(){
		return this.find("photo");
	}
	/**
	 * adType and adValue are fetched as two independent lookups; nothing here checks that they
	 * agree.
	 */
	public Object findAdType(){
		return this.find("adType");
	}
	public Object findAdValue(){
		return this.find("adValue");
	}
	public Object findCreateTime(){
		return this.find("createTime");
	}
	public Object findModifyTime(){
		return this.find("modifyTime");
	}
	public Object findStatus(){
		return this.find("status");
	}
}
