/*
 * Reads a result record one key at a time through the inherited find. Values come back as plain
 * Object, with no conversion or checking here.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

public class CollectResult extends HaoResult {

	public Object findId(){
		return this.find("id");
	}
	public Object findUserID(){
		return this.find("userID");
	}
	public Object findDemandID(){
		return this.find("demandID");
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
	/**
	 * Returns whatever the record holds under demandInfo, with no type set, so check its runtime
	 * type before casting.
	 */
	public Object findDemandInfo(){
		return this.find("demandInfo");
	}
}
