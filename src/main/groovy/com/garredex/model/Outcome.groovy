/*
 * Base result type: each subclass passes its fixed status to this constructor, and each is-method
 * compares that status with one OutcomeStatusType value.
 */
package com.garredex.model

abstract class Outcome {
	private OutcomeStatusType status
	
	/**
	 * Each instance starts with its own empty list.
	 */
	List<String> resultData = new ArrayList<String>()
	
	
	Outcome(OutcomeStatusType status){
		this.status = status
	}
	
	protected void setStatus(OutcomeStatusType status){
		this.status = status
	}
	
	OutcomeStatusType getStatus(){
		return status
	}
	
	boolean isSuccess(){
		return status == OutcomeStatusType.SUCCESS
	}	
	
	boolean isFailure(){
		return status == OutcomeStatusType.FAILURE
	}
	
	
	boolean isException(){
		return status == OutcomeStatusType.EXCEPTION
	}
	
	
	
}
