/*
 * Holds an untyped action and parameter pair, and @ToString generates a string listing both.
 */
package com.garredex.slingshot.model

import groovy.transform.ToString
import org.apache.log4j.Logger

@ToString
class Command{

    def action
    def parameter

    private static final transient Logger log = Logger.getLogger("com.garredex.slingshot.model.Command")
}
