/*
 * The Manage Reports list: its criteria, the search by report name and the clearing of the criteria.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class ManageReportsPage extends WebPage {

	static final BUTTONS = [garredexCommonPage.SEARCH, "//input[@id='clear']", "//a[@id='add']"]

	static valManageReportsFields(browser, params) {
		garredexCommonPage.verifyFields(browser, AllReportsPage.CRITERIA + BUTTONS)
	}

	/**
	 * Searches the report named in params[0] and compares its category and enabled with params.
	 */
	static searchReportName(browser, params) {
		def outcome = garredexCommonPage.search(browser, [params[0]], [AllReportsPage.CRITERIA[0]])
		outcome.success ? garredexCommonPage.verifyCells(browser, params[0], AllReportsPage.COLUMNS, params) : outcome
	}

	static searchClear(browser, params) {
		garredexCommonPage.searchClear(browser, params, AllReportsPage.CRITERIA)
	}
}
