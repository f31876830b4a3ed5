/*
 * Carries a failure message in an Outcome whose status is FAILURE.
 */
package com.garredex.model

class FailureOutcome extends Outcome {
	String failureMessage
	
	FailureOutcome(String failureMessage = null){
		super(OutcomeStatusType.FAILURE)
		this.setFailureMessage(failureMessage)
	}
}
