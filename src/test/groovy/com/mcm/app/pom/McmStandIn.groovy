package com.mcm.app.pom

import com.garredex.slingshot.browser.SlingShotWeb

/**
 * Starts the MCM stand-in in this JVM when nothing listens on its port yet, keeps one browser
 * open on it and adds records through its forms.
 */
class McmStandIn {

    static web

    static open(path) {
        if (!web) {
            try {
                new Socket('localhost', 8088).close()
            } catch (IOException e) {
                new GroovyShell().run(new File('stubs/mcm-app/server.groovy'), [] as String[])
            }
            web = new SlingShotWeb()
            Runtime.runtime.addShutdownHook { web.close() }
        }
        web.browser.openUrl(web.dmcmUrl + path)
        web.browser
    }

    static add(screen, Map record) {
        if (!web) open('')
        def connection = new URL("${web.dmcmUrl}$screen/add").openConnection()
        connection.instanceFollowRedirects = false
        connection.doOutput = true
        connection.outputStream.withWriter { it << record.collect { k, v -> "$k=${URLEncoder.encode(v, 'UTF-8')}" }.join('&') }
        assert connection.responseCode == 302
    }
}
