/*
 * Checks Dbconnection.appValidationnew2 only through what it prints, once with the configured
 * database and once with a wrong password written into the configuration file.
 */
package com.garredex

import com.garredex.app.pages.cm.Dbconnection
import spock.lang.Specification

class DbconnectionSpec extends Specification {

    static final CONFIG = new File('configuration/Application_config.properties')

    /**
     * Captures System.out for the length of the closure; the finally puts the old stream back even
     * when the closure throws.
     */
    def printed(Closure action) {
        def out = System.out
        def buffer = new ByteArrayOutputStream()
        System.out = new PrintStream(buffer, true)
        try { action() } finally { System.out = out }
        return buffer.toString()
    }

    def "appValidationnew2 prints a line per CASES row of the configured database"() {
        expect:
        printed { Dbconnection.appValidationnew2(null, []) }.count('getting data from  DB') == 3
    }

    def "a wrong password prints the SQL error without throwing"() {
        given:
        def settings = CONFIG.text
        def err = System.err
        def errors = new ByteArrayOutputStream()
        // Edits the file on disk, so cleanup puts the saved text back; if the file lacks
        // DB_PASSWORD=mcm exactly, replace changes nothing.
        CONFIG.text = settings.replace('DB_PASSWORD=mcm', 'DB_PASSWORD=wrong')
        System.err = new PrintStream(errors, true)

        when:
        def out = printed { Dbconnection.appValidationnew2(null, []) }

        then:
        !out.contains('getting data from  DB')
        errors.toString().contains('Wrong user name or password')

        cleanup:
        System.err = err
        CONFIG.text = settings
    }
}
