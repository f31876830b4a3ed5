/*
 * The Event Management screens of an event schedule: the add and edit form, whose report, member
 * group, LBC and transaction member fields are enabled by the event type, and the messages of the
 * event list.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.model.SuccessOutcome
import com.garredex.web.WebPage

final class AddEventPage extends WebPage {

	static final NOUN = 'Event'
	static final TYPE = "//select[@id='eventType']"
	static final REPORT = "//input[@id='reportName']"
	static final GROUP = "//input[@id='memberGroup']"
	static final LBC = "//input[@id='lbc']"
	static final MEMBER = "//input[@id='transactionMember']"
	static final FIELDS = ["//input[@id='eventId']", TYPE, REPORT, GROUP, LBC, MEMBER, "//input[@id='eventDate']",
			"//select[@id='status']", "//input[@id='user']", "//input[@id='memberId']"]

	static verifySavemessage(browser, params) {
		GlobalCustodiansPage.verifyMessage(browser, NOUN, params[0], 'saved')
	}

	/**
	 * Checks the row of the event of params[0] against its type and date in params.
	 */
	static verifyEvent(browser, params) {
		garredexCommonPage.verifyCells(browser, params[0], ['eventType', 'eventDate'], params.tail())
	}

	/**
	 * Opens the event of params[0] and saves the changed fields of the rest of params.
	 */
	static editEvent(browser, params) {
		def outcome = garredexCommonPage.openRow(browser, params[0], 'edit')
		outcome.success ? garredexCommonPage.save(browser, [''] + params.tail(), FIELDS) : outcome
	}

	static checkReport(browser, params) {
		checkType(browser, 'Report', REPORT)
	}

	static checkGroup(browser, params) {
		checkType(browser, 'Group', GROUP)
	}

	static checkLbc(browser, params) {
		checkType(browser, 'LBC', LBC)
	}

	static selectAddEvent(browser, params) {
		browser.click("//a[@id='add']", true)
		browser.getElement(browser.XPATH, TYPE) ? new SuccessOutcome() :
				garredexCommonPage.returnFailureOutcome(browser, 'AddEvent', "Add Event Schedule not opened: ${browser.getTitle()}")
	}

	/**
	 * Chooses the type of params[0] (Report or Group) and checks that only its field is enabled.
	 */
	static validaterpmgFields(browser, params) {
		checkType(browser, params[0], params[0] == 'Group' ? GROUP : REPORT)
	}

	/**
	 * Saves the event of params, whose last cell is the message that the form must show.
	 */
	static verifyrtgmValidation(browser, params) {
		def outcome = garredexCommonPage.save(browser, params[0..-2], FIELDS)
		outcome.failure && outcome.failureMessage == params[-1] ? new SuccessOutcome() :
				garredexCommonPage.returnFailureOutcome(browser, 'Validation', "Expected '${params[-1]}' but got '${outcome.failure ? outcome.failureMessage : 'saved'}'")
	}

	static validateTransMembField(browser, params) {
		checkType(browser, 'Transaction', MEMBER)
	}

	/**
	 * Saves a member group event: event id, member group and date of params.
	 */
	static validatemgrpFields(browser, params) {
		garredexCommonPage.save(browser, [params[0], 'Group', '', params[1], '', '', params[2]], FIELDS)
	}

	/**
	 * Saves a transaction event: event id, transaction member and date of params.
	 */
	static validateMembTransField(browser, params) {
		garredexCommonPage.save(browser, [params[0], 'Transaction', '', '', '', params[1], params[2]], FIELDS)
	}

	/**
	 * Deletes the event of params[0] and checks the message.
	 */
	static verifyDeletemessage(browser, params) {
		def outcome = garredexCommonPage.deleteRow(browser, params[0])
		outcome.success ? GlobalCustodiansPage.verifyMessage(browser, NOUN, params[0], 'deleted') : outcome
	}

	static verifyCancelmessage(browser, params) {
		def outcome = garredexCommonPage.confirmPopup(browser, [], [], "//input[@id='cancel']", 'Discard changes?')
		outcome.success ? garredexCommonPage.verify(browser, ['View Event'], ['//h1/span']) : outcome
	}

	private static checkType(browser, type, field) {
		def outcome = garredexCommonPage.enter(browser, [type], [TYPE], garredexCommonPage.SAVE)
		if (!outcome.success) return outcome
		outcome = garredexCommonPage.verifyFields(browser, [field])
		outcome.success ? garredexCommonPage.verifyFields(browser, [REPORT, GROUP, LBC, MEMBER] - field, false) : outcome
	}
}
