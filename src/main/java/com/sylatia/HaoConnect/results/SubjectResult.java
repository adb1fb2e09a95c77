/*
 * Exposes nine keys of one result record by delegating each accessor to the inherited find with a
 * fixed string.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

public class SubjectResult extends HaoResult {

	public Object findId(){
		return this.find("id");
	}
	public Object findUserID(){
		return this.find("userID");
	}
	public Object findTitle(){
		return this.find("title");
	}
	public Object findSubjectType(){
		return this.find("subjectType");
	}
	public Object findLogo(){
		return this.find("logo");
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
	 * subjectOption is returned as stored, untyped, so any nested structure must be unpacked by
	 * the caller.
	 */
	public Object findSubjectOption(){
		return this.find("subjectOption");
	}
}
