/*
 * Exposes twelve keyed fields of one result record. Each accessor is a single delegation to the
 * inherited find with a fixed key string and no state of its own, so the class adds only names.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

public class DemandInfoResult extends HaoResult {

	public Object findId(){
		return this.find("id");
	}
	public Object findUserID(){
		return this.find("userID");
	}
	public Object findDemandID(){
		return this.find("demandID");
	}
	public Object findSubjectID(){
		return this.find("subjectID");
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
	public Object findOptionName(){
		return this.find("optionName");
	}
	public Object findOptionID(){
		return this.find("optionID");
	}
	/**
	 * days, people and total come back as raw Objects; any arithmetic on them needs a cast or
	 * parse by the caller.
	 */
	public Object findDays(){
		return this.find("days");
	}
	public Object findPeople(){
		return this.find("people");
	}
	public Object findTotal(){
		return this.find("total");
	}
}
