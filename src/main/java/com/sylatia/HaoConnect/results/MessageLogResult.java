package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * mType and islook are keyed exactly as the server sends them, with islook all lower case.
 */
public class MessageLogResult extends HaoResult {

	public Object findId(){
		return this.find("id");
	}
	public Object findUserID(){
		return this.find("userID");
	}
	public Object findMType(){
		return this.find("mType");
	}
	public Object findContent(){
		return this.find("content");
	}
	public Object findIslook(){
		return this.find("islook");
	}
	public Object findCreateTime(){
		return this.find("createTime");
	}
	public Object findContentLocal(){
		return this.find("contentLocal");
	}
	public Object findUserLocal(){
		return this.find("userLocal");
	}
}
