/*
 * The three states an Outcome can be in.
 */
package com.garredex.model

enum OutcomeStatusType {
	SUCCESS, FAILURE, EXCEPTION
}
