/*
 * The Central Management Console of the report server: its folders and its report search.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class SAPCentralManagementConsolePage extends WebPage {

	static final FOLDERS = "//a[@id='folders']"
	static final REPORT = "//input[@id='criteria_report']"

	/**
	 * Opens Folders and then each folder of the path in params[0], failing at the first one not shown.
	 */
	static navigateFolders(browser, params) {
		params[0].split('/').inject(garredexCommonPage.clickShown(browser, FOLDERS, 'No Folders link')) { outcome, name ->
			outcome.success ? garredexCommonPage.clickShown(browser, "//a[@class='folder' and normalize-space()='$name']",
					"No folder '$name' in '${browser.gettext("//span[@id='folder_path']")}'") : outcome
		}
	}

	/**
	 * Searches the report of params[0] and compares the folder it is in with params[1].
	 */
	static searchCMCReport(browser, params) {
		def outcome = garredexCommonPage.search(browser, [params[0]], [REPORT])
		outcome.success ? garredexCommonPage.verifyCells(browser, params[0], ['boReport', 'boFolder'], params) : outcome
	}
}
