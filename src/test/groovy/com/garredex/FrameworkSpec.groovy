/*
 * Exercises the framework pieces one at a time: DataReader reading a DATA sheet, Step parsing a
 * line and Report rendering JSON, ClickCommand clicking on a local page in a real browser, and the
 * keyword wiring of CommonManager. Only the CLICK feature opens a browser, held in the shared
 * field. Halting is passed where a browser goes, so a page method is entered and stops at the
 * first thing it asks of the browser.
 */
package com.garredex

import com.garredex.app.dsl.CommonManager
import com.garredex.slingshot.aggregator.report.Report
import com.garredex.slingshot.browser.SlingShotWeb
import com.garredex.slingshot.commands.ClickCommand
import com.garredex.slingshot.model.Scenario
import com.garredex.slingshot.model.Step
import com.garredex.slingshot.spring.SpringContextManager
import com.garredex.model.ExceptionOutcome
import com.garredex.model.FailureOutcome
import com.garredex.model.SuccessOutcome
import com.garredex.utils.DataReader
import groovy.json.JsonSlurper
import spock.lang.Shared
import spock.lang.Specification

class FrameworkSpec extends Specification {

    @Shared web

    /**
     * The ?. call skips closing when no feature opened a browser.
     */
    def cleanupSpec() { web?.close() }

    def "a DATA sheet gives its rows under the header, a blank cell as ''"() {
        expect:
        DataReader.read('SearchApplication').collect { it as List } == [['A100'], ['']]
    }

    def "a step line gives its DATA sheet and commands, and the report parses with each status"() {
        given:
        def step = new Step()
        step.parse('When I search DATA SearchApplication CLICK search')
        def failed = new Step()
        failed.parse('Then it CLICK nothing')
        def thrown = new Step()
        thrown.parse('CLICK add')
        // Each outcome decides its step's JSON status: a failure and an exception both come out
        // 'failed', as the then block checks.
        step.generateReport(1).outcome = new SuccessOutcome()
        failed.generateReport(2).outcome = new FailureOutcome('no "nothing"')
        thrown.generateReport(3).outcome = new ExceptionOutcome(new NullPointerException('no add'))
        thrown.step.output = 'a "b"\n'
        def report = new Report(name: 'Search "A"', elements: [new Scenario(name: 'one', steps: [step.step, failed.step, thrown.step])])

        when:
        def json = new JsonSlurper().parseText(report.json().toString())

        then:
        step.sheetName == 'SearchApplication'
        step.tokenize()*.action == ['CLICK'] && step.tokenize()*.parameter == ['search']
        thrown.tokenize()*.parameter == ['add']
        json.name == 'Search "A"' && json.elements[0].steps[2].output == ['a "b"\n']
        json.elements[0].steps*.result*.status == ['passed', 'failed', 'failed']
        json.elements[0].steps[1].result.error_message == 'no "nothing"'
        json.elements[0].steps[2].result.error_message == 'java.lang.NullPointerException: no add'
    }

    def "CLICK clicks the xpath of its key and a key without an element fails"() {
        given:
        web = new SlingShotWeb()
        web.browser.openUrl(getClass().getResource('/click.html').toString())
        web.browser.populateField("//input[@id = 'criteria_applicationId']", 'A100')

        expect:
        ClickCommand.execute(web.browser, 'search') instanceof SuccessOutcome
        web.browser.gettext("//span[@id='out']") == 'A100'
        ClickCommand.execute(web.browser, 'missing') instanceof FailureOutcome
    }

    def "every CommonManager entry is a keyword and reaches a static method of its page class"() {
        given:
        def entries = new CommonManager().properties.findAll { it.value instanceof Closure }

        expect:
        SpringContextManager.getBean('keywords').containsAll(entries.keySet())
        // Each closure gets Halting and nine empty strings; a MissingMethodException is collected
        // as an entry with no matching page method, while any other exception means the method was
        // reached and the entry drops out as null.
        entries.findResults { name, entry ->
            try { entry(new Halting(), [''] * 9); null } catch (MissingMethodException e) { "$name: $e.message".toString() } catch (Exception e) { null }
        } == []
    }
}

/** A browser that stops a page method at its first use. */
class Halting {
    /**
     * Any method call or property read throws, naming the member asked for.
     */
    def methodMissing(String name, args) { throw new IllegalStateException(name) }
    def propertyMissing(String name) { throw new IllegalStateException(name) }
}
