/*
 * The Custodians List: the messages after a save, update and delete, and the custodian rows.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class GlobalCustodiansPage extends WebPage {

	static final NOUN = 'Custodian'

	static verifySuccessMessage(browser, params) {
		verifyMessage(browser, NOUN, params[0], 'saved')
	}

	static verifyUpdateSuccessMessage(browser, params) {
		verifyMessage(browser, NOUN, params[0], 'updated')
	}

	/**
	 * Checks that the list shows the custodian of params[0] under the name of params[1].
	 */
	static verifyAddedCustodianInList(browser, params) {
		garredexCommonPage.verify(browser, [params[1]], ["//tr[td[normalize-space()='${params[0]}']]/td[@aria-describedby='results_table_custodianName']"])
	}

	static selectCustodian(browser, params) {
		garredexCommonPage.openRow(browser, params[0], 'edit')
	}

	static deleteCustodian(browser, params) {
		garredexCommonPage.deleteRow(browser, params[0])
	}

	static verifyDeleteCustodianSuccessMessage(browser, params) {
		verifyMessage(browser, NOUN, params[0], 'deleted')
	}

	/**
	 * Compares the list's message with the one that the application gives for the record.
	 */
	static verifyMessage(browser, noun, key, done) {
		garredexCommonPage.verify(browser, ["${noun} '${key}' ${done} successfully".toString()], [garredexCommonPage.MESSAGE])
	}
}
