/*
 * The Cycle Set Up screens: the cycles of an event, and the form whose month day is enabled
 * for a monthly cycle only.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class CyclesetupAddPage extends WebPage {

	static final FREQUENCY = "//select[@id='frequency']"
	static final MONTH = "//input[@id='month']"
	static final FIELDS = ["//input[@id='cycleId']", "//input[@id='eventId']", FREQUENCY, MONTH, "//input[@id='startDate']"]

	static selectEvent(browser, params) {
		garredexCommonPage.search(browser, [params[0]], ["//input[@id='criteria_eventId']"])
	}

	/**
	 * Opens the cycle of params[0] and saves the changed fields of the rest of params.
	 */
	static editCycelsetup(browser, params) {
		def outcome = garredexCommonPage.openRow(browser, params[0], 'edit')
		outcome.success ? garredexCommonPage.save(browser, [''] + params.tail(), FIELDS) : outcome
	}

	static checkFields(browser, params) {
		garredexCommonPage.verifyFields(browser, FIELDS - MONTH)
	}

	static validatecyclesetupField(browser, params) {
		garredexCommonPage.save(browser, params, FIELDS)
	}

	static validateMonthDisabled(browser, params) {
		monthState(browser, params[0], false)
	}

	static validateMonthEnabled(browser, params) {
		monthState(browser, 'Monthly', true)
	}

	/**
	 * Checks the row of the cycle of params[0] against its event, frequency and month day.
	 */
	static verifycycleList(browser, params) {
		garredexCommonPage.verifyCells(browser, params[0], ['eventId', 'frequency', 'month'], params.tail())
	}

	private static monthState(browser, frequency, enabled) {
		def outcome = garredexCommonPage.enter(browser, [frequency], [FREQUENCY], garredexCommonPage.SAVE)
		outcome.success ? garredexCommonPage.verifyFields(browser, [MONTH], enabled) : outcome
	}
}
