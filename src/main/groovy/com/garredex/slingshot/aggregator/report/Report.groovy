package com.garredex.slingshot.aggregator.report

import groovy.json.StringEscapeUtils
import groovy.util.logging.Log4j

@Log4j
class Report {
    /**
     * Each new Report gets its own random UUID string as its id.
     */
    def id = UUID.randomUUID().toString()
    def description
    String name
    def keyword = "Feature"
    def elements = []

    def json() {
        StringBuilder featureBuilder = new StringBuilder()
        // Values are escaped for JSON; a null description or name appears as the text null.
        featureBuilder.append("{")
                .append("\"id\":\"").append(id).append("\",")
                .append("\"description\":\"").append(StringEscapeUtils.escapeJava(description)).append("\",")
                .append("\"name\":\"").append(StringEscapeUtils.escapeJava(name)).append("\",")
                .append("\"keyword\":\"").append(keyword).append("\",")
                .append("\"elements\":[")

        // A null elements list gives an empty array; each element must provide json(), and with
        // three elements commas follow only indexes 0 and 1.
        elements?.eachWithIndex { element, index ->
            featureBuilder.append(element.json())
            if (index < elements.size() - 1) {
                featureBuilder.append(",")
            }
        }

        featureBuilder.append("],")
        // A name of "Login Page" gives the uri com/garredex/slingshot/Login_Page.feature.
        featureBuilder.append("\"uri\": \"com/garredex/slingshot/").append(StringEscapeUtils.escapeJava(name?.replaceAll(" ", "_"))).append(".feature\"")
        // As the last expression, this returns the StringBuilder itself, not a String.
        featureBuilder.append("}")
    }
}
