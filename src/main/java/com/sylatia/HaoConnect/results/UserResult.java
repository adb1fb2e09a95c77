package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * Getters for the user's own fields. sex is "0", "1" or "2", and birthday may be empty.
 */
public class UserResult extends HaoResult {

	public Object findId(){
		return this.find("id");
	}
	public Object findTelephone(){
		return this.find("telephone");
	}
	public Object findUsername(){
		return this.find("username");
	}
	public Object findHeadImg(){
		return this.find("headImg");
	}
	public Object findSex(){
		return this.find("sex");
	}
	public Object findBirthday(){
		return this.find("birthday");
	}
	public Object findJob(){
		return this.find("job");
	}
}
