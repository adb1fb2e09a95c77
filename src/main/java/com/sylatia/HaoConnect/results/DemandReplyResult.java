/*
 * Maps ten named accessors onto keys of one result record through the inherited find. Each call is
 * independent, and results are returned untyped.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

public class DemandReplyResult extends HaoResult {

	public Object findId(){
		return this.find("id");
	}
	public Object findUserID(){
		return this.find("userID");
	}
	public Object findDemandID(){
		return this.find("demandID");
	}
	public Object findContent(){
		return this.find("content");
	}
	public Object findStatus(){
		return this.find("status");
	}
	public Object findAppLink(){
		return this.find("appLink");
	}
	public Object findCreateTime(){
		return this.find("createTime");
	}
	public Object findModifyTime(){
		return this.find("modifyTime");
	}
	/**
	 * userLocal and demandLocal are separate keys, each read on its own with no link made between
	 * them here.
	 */
	public Object findUserLocal(){
		return this.find("userLocal");
	}
	public Object findDemandLocal(){
		return this.find("demandLocal");
	}
	
}
