/*
 * Models a Gherkin background as a Scenario subtype that adds only its own logger.
 */
package com.garredex.slingshot.model

import org.apache.log4j.Logger

/**
 * Represents a Gherkin background.
 *
 */

class Background extends Scenario {
    private static final transient Logger log = Logger.getLogger("com.garredex.slingshot.model.Background")
}
