/*
 * Gives named access to eighteen keys of one result record. Each method hands a fixed key to the
 * inherited find and returns the value unchanged as Object. No field is cached or converted here,
 * so repeated calls go back to find each time.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

public class DemandResult extends HaoResult {

	public Object findId(){
		return this.find("id");
	}
	public Object findPlatform(){
		return this.find("platform");
	}
	public Object findNumPeople(){
		return this.find("numPeople");
	}
	public Object findUserID(){
		return this.find("userID");
	}
	public Object findContent(){
		return this.find("content");
	}
	public Object findTotal(){
		return this.find("total");
	}
	public Object findNumDays(){
		return this.find("numDays");
	}
	public Object findDescInfo(){
		return this.find("descInfo");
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
	public Object findPhoto(){
		return this.find("photo");
	}
	/**
	 * demandInfo, demandLabel and replyLists may hold nested data; they come back untyped and
	 * unwrapped, like every other key.
	 */
	public Object findDemandInfo(){
		return this.find("demandInfo");
	}
	public Object findDemandLabel(){
		return this.find("demandLabel");
	}
	public Object findReplyLists(){
		return this.find("replyLists");
	}
	public Object findIsCollect(){
		return this.find("isCollect");
	}
	/**
	 * Passes the all-lower-case key isnew, unlike the camel-case keys around it; keep the string
	 * exactly as written when editing.
	 */
	public Object findIsnew(){
		return this.find("isnew");
	}
	public Object findUserLocal(){
		return this.find("userLocal");
	}
}
