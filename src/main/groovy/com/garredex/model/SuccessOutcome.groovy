/*
 * Outcome with SUCCESS status and no fields of its own; @ToString generates its string form.
 */
package com.garredex.model

import groovy.transform.ToString

@ToString
class SuccessOutcome extends Outcome {
	
	SuccessOutcome(){
		super(OutcomeStatusType.SUCCESS)
		
	}	
}
