/*
 * Exposes one result record through fixed-key lookups: each method passes its key to the inherited
 * find and returns the raw Object, so callers must cast.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

public class AccessTimeResult extends HaoResult {

	public Object findId(){
		return this.find("id");
	}
	public Object findUserID(){
		return this.find("userID");
	}
	public Object findReceiverID(){
		return this.find("receiverID");
	}
	public Object findRecordsTime(){
		return this.find("recordsTime");
	}
	public Object findStatus(){
		return this.find("status");
	}
	public Object findCreateTime(){
		return this.find("createTime");
	}
	public Object findModifyTime(){
		return this.find("modifyTime");
	}
	
}
