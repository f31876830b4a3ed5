/*
 * Holds one untyped data value for a test step, with a logger.
 */
package com.garredex.slingshot.model

import org.apache.log4j.Logger

/**
 * Data supporting a test step
 *
 */
class Data {
    private static final Logger log = Logger.getLogger("com.garredex.slingshot.model.Data")

    def data

    }
