/*
 * Wraps a caught Exception in an Outcome whose status is always EXCEPTION.
 */
package com.garredex.model

class ExceptionOutcome extends Outcome {
	Exception exception
	
	public ExceptionOutcome(Exception exception){
		super(OutcomeStatusType.EXCEPTION)
		this.exception = exception
	}
}
