/*
 * The Add MERS Affiliated Members form.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class AddMERSAffiliatedMembersPage extends WebPage {

	static final FIELDS = ["//input[@id='orgId']", "//input[@id='affiliateName']", "//input[@id='memberId']", "//input[@id='active']"]

	/**
	 * Checks that every field is enabled, then saves the affiliate of params.
	 */
	static valAddMERSAffiliatedMemberFields(browser, params) {
		def outcome = garredexCommonPage.verifyFields(browser, FIELDS)
		outcome.success ? garredexCommonPage.save(browser, params, FIELDS) : outcome
	}
}
