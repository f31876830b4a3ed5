/*
 * The View Member screen.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.model.SuccessOutcome
import com.garredex.web.WebPage

final class ViewMemberprofilePage extends WebPage {

	static final EDIT = "//a[@id='edit']"
	static final CANCEL = "//input[@id='cancel']"

	/**
	 * Opens the member for edit, cancels, and checks that the member list is back.
	 */
	static verifyEditClose(browser, params) {
		browser.click(EDIT, true)
		if (browser.getTitle() != 'Edit Member') {
			return garredexCommonPage.returnFailureOutcome(browser, 'EditClose', "Edit not opened: ${browser.getTitle()}")
		}
		browser.click(CANCEL)
		browser.click(garredexCommonPage.POPUP_OK, true)
		browser.getTitle() == 'Member Profile' ? new SuccessOutcome() :
				garredexCommonPage.returnFailureOutcome(browser, 'EditClose', "Edit not closed: ${browser.getTitle()}")
	}
}
