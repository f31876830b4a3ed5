/*
 * The Add Custodians form: its Save and Cancel pop-ups and the custodian's rating.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class AddCustodiansPage extends WebPage {

	static final RATING = "//select[@id='rating']"
	static final FIELDS = ["//input[@id='custodianId']", "//input[@id='custodianName']", RATING]
	static final CANCEL = "//input[@id='cancel']"

	/**
	 * Enters the custodian, saves, and checks the pop-up before confirming it.
	 */
	static verifyPopupMessage(browser, params) {
		garredexCommonPage.confirmPopup(browser, params, FIELDS, garredexCommonPage.SAVE, 'Save Custodian?')
	}

	static verifyCancelPopupMessage(browser, params) {
		garredexCommonPage.confirmPopup(browser, [], [], CANCEL, 'Discard changes?')
	}

	static addCustodianRating(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [RATING])
	}
}
