/*
 * Runs a whole story file through SlingShot with McmStandIn opened on an empty name and checks the
 * JSON report: the background's one step passes, the scenario's second step fails with the form's
 * required-name message, and the run as a whole is marked failed.
 */
package com.garredex

import com.garredex.slingshot.SlingShot
import com.mcm.app.pom.McmStandIn
import groovy.json.JsonSlurper
import spock.lang.Specification

class SlingShotSpec extends Specification {

    def "a story runs its background and its steps through CLICK and CommonManager, and a refused save fails the run"() {
        given:
        McmStandIn.open('')
        def slingShot = new SlingShot()

        when:
        def report = new JsonSlurper().parseText(slingShot.run(new File('stories/mistake.story')).json().toString())

        then:
        report.name == 'A custodian without a name' && report.description == 'Group([custodians])'
        report.elements*.keyword == ['Background', 'Scenario']
        report.elements*.steps*.result*.status == [['passed'], ['passed', 'failed']]
        report.elements[1].steps[1].result.error_message == 'Custodian Name is required'
        report.elements*.steps*.output == [[['globalCustodians']], [['addCustodians'], ['addCustodians']]]
        slingShot.failed
    }
}
