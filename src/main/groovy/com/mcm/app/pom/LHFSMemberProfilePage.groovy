/*
 * The LHFS Member Profile list and its search.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class LHFSMemberProfilePage extends WebPage {

	/**
	 * Criteria run member id, member name, then the LHFS type drop-down, so params given to the
	 * search follow this order.
	 */
	static final CRITERIA = ["//input[@id='criteria_memberId']", "//input[@id='criteria_memberName']", "//select[@id='criteria_lhfsType']"]

	static searchLHFSfunc(browser, params) {
		garredexCommonPage.search(browser, params, CRITERIA)
	}
}
