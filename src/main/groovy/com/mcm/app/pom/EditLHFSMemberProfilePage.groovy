/*
 * The Edit LHFS Member form.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class EditLHFSMemberProfilePage extends WebPage {

	/**
	 * Saves the LHFS type and checks that the grid of the list shows it for the member.
	 */
	static dropdownLHFSgrid(browser, params) {
		def memberId = browser.gettext("//input[@id='memberId']", 'value')
		def outcome = garredexCommonPage.save(browser, [params[0]], [AddlhfsmemberPage.LHFS_TYPE])
		outcome.success ? garredexCommonPage.verify(browser, [params[0]],
				["//tr[td[normalize-space()='${memberId}']]/td[@aria-describedby='results_table_lhfsType']"]) : outcome
	}
}
