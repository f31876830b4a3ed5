/*
 * The Global Custodian Contact List: contacts found, opened, deleted, and the messages shown.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class GlobalCustodianContactPage extends WebPage {

	static final NOUN = 'Custodian Contact'
	static final CRITERIA = ["//input[@id='criteria_custodianName']", "//input[@id='criteria_contactName']"]

	/**
	 * Opens a new contact for the custodian of params[0].
	 */
	static selectCustodianToAddMembers(browser, params) {
		browser.click("//a[@id='add']", true)
		garredexCommonPage.enter(browser, [params[0]], [AddGlobalCustodianContactPage.CUSTODIAN], garredexCommonPage.SAVE)
	}

	static verifyCustodianUpdateSuccessMsg(browser, params) {
		GlobalCustodiansPage.verifyMessage(browser, NOUN, params[0], 'updated')
	}

	static deleteCustodianContact(browser, params) {
		garredexCommonPage.deleteRow(browser, params[0])
	}

	static verifyCustodianContactDeleteSuccessMsg(browser, params) {
		GlobalCustodiansPage.verifyMessage(browser, NOUN, params[0], 'deleted')
	}

	/**
	 * Searches the contacts by custodian name and contact name.
	 */
	static selectCustodianContact(browser, params) {
		garredexCommonPage.search(browser, params, CRITERIA)
	}

	static selectCustodianContactToEdit(browser, params) {
		garredexCommonPage.openRow(browser, params[0], 'edit')
	}

	static selectCustodianContactToView(browser, params) {
		garredexCommonPage.openRow(browser, params[0], 'view')
	}
}
