/*
 * The log-on page of the report server (BusinessObjects).
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class SAPBusinessObjects extends WebPage {

	static final FIELDS = ["//input[@id='username']", "//input[@id='password']", "//select[@id='auth']"]
	static final LOGON = "//input[@id='logon']"

	static valSAPBOFields(browser, params) {
		garredexCommonPage.verifyFields(browser, FIELDS + [LOGON])
	}

	/**
	 * Logs on with the user name, password and authentication of params; a refusal gives a
	 * failure with the message shown.
	 */
	static valSAPBOLogin(browser, params) {
		def outcome = garredexCommonPage.enter(browser, params, FIELDS, LOGON)
		if (!outcome.success) return outcome
		browser.click(LOGON, true)
		def error = browser.gettext("//span[@id='error_logon']")
		error ? garredexCommonPage.returnFailureOutcome(browser, 'LogonRefused', error) : outcome
	}
}
