/*
 * Registers a caller-supplied thread with the JVM runtime, so the thread runs when the virtual
 * machine shuts down.
 */
package com.garredex.slingshot.hook

import org.apache.log4j.Logger

class ShutdownHook {
    private static final transient Logger log = Logger.getLogger("com.garredex.slingshot.hook.ShutdownHook")

    public static final addShutdownHook(def thread){
        Runtime.getRuntime().addShutdownHook(thread)
    }
}
