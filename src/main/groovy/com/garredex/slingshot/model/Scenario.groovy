/*
 * Models a scenario of a story file as an element of the report: its name and report steps.
 * The keyword is the class's name, so a Background reports itself as one.
 */
package com.garredex.slingshot.model

import groovy.json.StringEscapeUtils

class Scenario {

    def id = UUID.randomUUID().toString()
    String name
    def steps = []

    def json() {
        def keyword = getClass().simpleName
        def scenarioBuilder = new StringBuilder()
        scenarioBuilder.append('{"id":"').append(id).append('",')
                .append('"name":"').append(StringEscapeUtils.escapeJava(name)).append('",')
                .append('"keyword":"').append(keyword).append('",')
                .append('"type":"').append(keyword.toLowerCase()).append('",')
                .append('"steps":[').append(steps*.json().join(',')).append(']}')
        return scenarioBuilder
    }
}
