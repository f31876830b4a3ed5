/*
 * The MERS Affiliated Members list, its criteria and search.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.model.SuccessOutcome
import com.garredex.web.WebPage

final class MERSAffiliatedMembersPage extends WebPage {

	static final CRITERIA = ["//input[@id='criteria_orgId']", "//input[@id='criteria_affiliateName']", "//input[@id='criteria_memberId']"]
	static final BUTTONS = [garredexCommonPage.SEARCH, "//input[@id='clear']", "//a[@id='add']"]

	static valMERSAffiliatedMembersFields(browser, params) {
		garredexCommonPage.verifyFields(browser, CRITERIA + BUTTONS)
	}

	/**
	 * Fills the criteria, clears them and checks that they are empty.
	 */
	static searchClear(browser, params) {
		def outcome = garredexCommonPage.enter(browser, params, CRITERIA, garredexCommonPage.SEARCH)
		if (!outcome.success) return outcome
		browser.click(BUTTONS[1], true)
		def filled = CRITERIA.findAll { browser.gettext(it, 'value') }
		filled ? garredexCommonPage.returnFailureOutcome(browser, 'SearchClear', "Criteria not cleared: ${filled}") : new SuccessOutcome()
	}

	static searchMERSAffiliatedMember(browser, params) {
		garredexCommonPage.search(browser, params, CRITERIA)
	}
}
