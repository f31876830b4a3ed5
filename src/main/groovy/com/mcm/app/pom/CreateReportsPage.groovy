/*
 * The Create McmReports form: the BO folder and report are taken only for a report of source BO.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class CreateReportsPage extends WebPage {

	static final FIELDS = ["//input[@id='reportName']", "//select[@id='category']", "//select[@id='enabled']", "//select[@id='source']",
			"//input[@id='boFolder']", "//input[@id='boReport']"]
	static final BO_FIELDS = FIELDS[4..5]

	/**
	 * Checks that the report fields are enabled, then saves the report of params.
	 */
	static valCreateReportsFields(browser, params) {
		def outcome = garredexCommonPage.verifyFields(browser, FIELDS[0..3])
		outcome.success ? garredexCommonPage.save(browser, params, FIELDS) : outcome
	}

	/**
	 * Selects the source of params[0] and checks that the BO fields are enabled for BO alone.
	 */
	static valBOFields(browser, params) {
		def outcome = garredexCommonPage.enter(browser, [params[0]], [FIELDS[3]], garredexCommonPage.SAVE)
		outcome.success ? garredexCommonPage.verifyFields(browser, BO_FIELDS, params[0] == 'BO') : outcome
	}
}
