/*
 * Gives named access to twelve keys of one result record. Each accessor hands its fixed key to the
 * inherited find and returns the value uncast.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

public class RecordsResult extends HaoResult {

	public Object findId(){
		return this.find("id");
	}
	public Object findMark(){
		return this.find("mark");
	}
	public Object findUserID(){
		return this.find("userID");
	}
	public Object findUserLocal(){
		return this.find("userLocal");
	}
	public Object findReceiverID(){
		return this.find("receiverID");
	}
	public Object findLatestNews(){
		return this.find("latestNews");
	}
	/**
	 * recordsTime and lastRecordsTime are separate keys, read independently; no ordering between
	 * them is enforced here.
	 */
	public Object findRecordsTime(){
		return this.find("recordsTime");
	}
	public Object findLastRecordsTime(){
		return this.find("lastRecordsTime");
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
	 * unlookNum is returned raw, so a count must be cast or parsed by the caller.
	 */
	public Object findUnlookNum(){
		return this.find("unlookNum");
	}
	
}
