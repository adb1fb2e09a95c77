/*
 * Reads ten keys from one result record through the inherited find. Each method is a one-line
 * delegation with a fixed key, and values are returned without conversion.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

public class MessageResult extends HaoResult {

	public Object findId(){
		return this.find("id");
	}
	public Object findMark(){
		return this.find("mark");
	}
	public Object findUserID(){
		return this.find("userID");
	}
	public Object findReceiverID(){
		return this.find("receiverID");
	}
	public Object findUserLocal(){
		return this.find("userLocal");
	}
	public Object findContent(){
		return this.find("content");
	}
	/**
	 * isLook comes back as whatever the record stores, not a boolean, so cast or compare it
	 * explicitly.
	 */
	public Object findIsLook(){
		return this.find("isLook");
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
