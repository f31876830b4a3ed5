/*
 * The View MERS Affiliated Members screen.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class ViewMERSAffiliatedMembers extends WebPage {

	/**
	 * Same fields in the same order as MERSAffiliatedMembersPage.CRITERIA, so the values searched
	 * with can be checked here unchanged.
	 */
	static final VALUES = ["//span[@id='view_orgId']", "//span[@id='view_affiliateName']", "//span[@id='view_memberId']"]

	static valViewMERSAffiliatedMemberFields(browser, params) {
		garredexCommonPage.verify(browser, params, VALUES)
	}
}
