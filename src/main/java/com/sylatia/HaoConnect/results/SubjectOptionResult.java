/*
 * Reads ten fixed keys from one result record through the inherited find. Each method is
 * stateless, and values are handed back as Object.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

public class SubjectOptionResult extends HaoResult {

	public Object findId(){
		return this.find("id");
	}
	public Object findUserID(){
		return this.find("userID");
	}
	public Object findSubjectID(){
		return this.find("subjectID");
	}
	public Object findContent(){
		return this.find("content");
	}
	public Object findDuration(){
		return this.find("duration");
	}
	public Object findPeopleNum(){
		return this.find("peopleNum");
	}
	/**
	 * price, duration and peopleNum are not converted here; callers decide their numeric type.
	 */
	public Object findPrice(){
		return this.find("price");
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
