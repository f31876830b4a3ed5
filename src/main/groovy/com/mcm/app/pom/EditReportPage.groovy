/*
 * The Edit McmReports form: the report name is fixed, the rest can be changed.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class EditReportPage extends WebPage {

	static final EDITABLE = CreateReportsPage.FIELDS.tail()

	static valEditReportsFields(browser, params) {
		def outcome = garredexCommonPage.verifyFields(browser, [CreateReportsPage.FIELDS[0]], false)
		outcome.success ? garredexCommonPage.verifyFields(browser, EDITABLE[0..2]) : outcome
	}

	static editReportFields(browser, params) {
		garredexCommonPage.save(browser, params, EDITABLE)
	}
}
