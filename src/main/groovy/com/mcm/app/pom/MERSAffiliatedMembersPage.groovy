/*
 * The MERS Affiliated Members list, its criteria and search.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class MERSAffiliatedMembersPage extends WebPage {

	/**
	 * Criteria run org id, affiliate name, then member id; both search and searchClear take their
	 * params in this order.
	 */
	static final CRITERIA = ["//input[@id='criteria_orgId']", "//input[@id='criteria_affiliateName']", "//input[@id='criteria_memberId']"]
	/**
	 * Only the field check in valMERSAffiliatedMembersFields uses these buttons, appended after
	 * the criteria.
	 */
	static final BUTTONS = [garredexCommonPage.SEARCH, "//input[@id='clear']", "//a[@id='add']"]

	static valMERSAffiliatedMembersFields(browser, params) {
		garredexCommonPage.verifyFields(browser, CRITERIA + BUTTONS)
	}

	static searchClear(browser, params) {
		garredexCommonPage.searchClear(browser, params, CRITERIA)
	}

	static searchMERSAffiliatedMember(browser, params) {
		garredexCommonPage.search(browser, params, CRITERIA)
	}
}
