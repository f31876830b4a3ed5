/*
 * Mixed into the report Step: the outcome of the step's commands, reported as its result.
 */
package com.garredex.slingshot.aggregator.report

import com.garredex.model.ExceptionOutcome
import com.garredex.model.FailureOutcome
import groovy.json.StringEscapeUtils

class ExecutionOutcome {

    def result = new Result()

    def setOutcome(outcome) {
        result = new Result(outcome: outcome)
    }

    static class Result {
        def outcome

        /**
         * The result fragment of a step's JSON, ending in a comma; a step with no outcome is skipped.
         */
        def json() {
            def status = outcome == null ? 'skipped' : outcome.success ? 'passed' : 'failed'
            def message = outcome instanceof FailureOutcome ? outcome.failureMessage :
                    outcome instanceof ExceptionOutcome ? outcome.getException().toString() : null
            def error = message ? ',"error_message":"' + StringEscapeUtils.escapeJava(message) + '"' : ''
            return '"result":{"status":"' + status + '"' + error + '},'
        }
    }
}
