/*
 * Builds a report step's JSON object from its outcome, name, keyword and output.
 */
package com.garredex.slingshot.aggregator.report

import groovy.json.StringEscapeUtils
import org.apache.log4j.Logger

@Mixin(ExecutionOutcome)
public class Step {
	def name
	def keyword
	def output = ''
	private static final transient Logger log = Logger.getLogger('com.garredex.slingshot.aggregator.report.Step')

	public def json() {
		def stepBuilder = new StringBuilder()
		// No comma is added after the result fragment, so that fragment must end with one.
		stepBuilder.append('{').append(this.result.json())
				.append('"name":"').append(StringEscapeUtils.escapeJava(name)).append('",')
				.append('"keyword":"').append(StringEscapeUtils.escapeJava(keyword)).append('",')
				.append('"output":["' + StringEscapeUtils.escapeJava(output) + '"]')
		return stepBuilder.append('}')
	}
}
