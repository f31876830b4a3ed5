/*
 * The All Reports list: its criteria, the filter and the link to the report server.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class AllReportsPage extends WebPage {

	static final CRITERIA = ["//input[@id='criteria_reportName']", "//select[@id='criteria_category']", "//select[@id='criteria_enabled']"]
	static final COLUMNS = ['reportName', 'category', 'enabled']
	static final BO = "//a[@id='bo']"

	static validateFields(browser, params) {
		garredexCommonPage.verifyFields(browser, CRITERIA + [garredexCommonPage.SEARCH, BO])
	}

	/**
	 * Filters by the report name, category and enabled of params and fails when a report of
	 * another category or enabled is shown.
	 */
	static filterReports(browser, params) {
		def outcome = garredexCommonPage.search(browser, params, CRITERIA)
		def wrong = outcome.success ? [1, 2].findAll { params[it] && browser.getList("//td[@aria-describedby='results_table_${COLUMNS[it]}']", 'textContent').any { cell -> cell != params[it] } } : []
		wrong ? garredexCommonPage.returnFailureOutcome(browser, 'ReportFilter', "Reports not matching ${params[wrong]} shown") : outcome
	}

	static navigateToBO(browser, params) {
		garredexCommonPage.clickShown(browser, BO, 'No link to the report server')
	}

	static searchEnabled(browser, params) {
		filterReports(browser, ['', '', 'Yes'])
	}
}
