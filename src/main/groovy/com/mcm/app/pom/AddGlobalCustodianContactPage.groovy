/*
 * The Add Global Custodian Contact form.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebForm
import com.garredex.web.WebPage

final class AddGlobalCustodianContactPage extends WebPage {

	static final CUSTODIAN = "//input[@id='custodianName']"

	public static final class AddGlobalCustodianContactForm extends WebForm {

		static final FIELDS = ["//input[@id='contactId']", CUSTODIAN, "//input[@id='contactName']", "//input[@id='email']", "//input[@id='phone']"]

		/**
		 * Enters the contact, saves, and checks the pop-up before confirming it.
		 */
		static verifyConfirmSavePopup(browser, params) {
			garredexCommonPage.confirmPopup(browser, params, FIELDS, garredexCommonPage.SAVE, 'Save Custodian Contact?')
		}
	}
}
