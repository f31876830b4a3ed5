/*
 * The Member Profile list: members found by status or name, and opened for view or edit.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class MemberProfilePage extends WebPage {

	static final STATUS = "//select[@id='criteria_status']"
	static final NAME = "//input[@id='criteria_memberName']"
	static final STATUS_CELLS = "//td[@aria-describedby='results_table_status']"

	static selectMember(browser, params) {
		garredexCommonPage.openRow(browser, params[0], 'view')
	}

	static editMember(browser, params) {
		garredexCommonPage.openRow(browser, params[0], 'edit')
	}

	/**
	 * Lists the members of the status in params and fails when one of another status is shown.
	 */
	static selectStatus(browser, params) {
		def outcome = garredexCommonPage.search(browser, [params[0]], [STATUS])
		if (!outcome.success) return outcome
		def others = browser.getList(STATUS_CELLS, 'textContent').findAll { it != params[0] }
		return others ? garredexCommonPage.returnFailureOutcome(browser, 'StatusFilter', "Members of status ${others} shown for ${params[0]}") : outcome
	}

	static verifystatus(browser, params) {
		garredexCommonPage.verify(browser, [params[1]], ["//tr[td[normalize-space()='${params[0]}']]/td[@aria-describedby='results_table_status']"])
	}

	static selectActive(browser, params) {
		selectStatus(browser, ['Active'])
	}

	static selectInactive(browser, params) {
		selectStatus(browser, ['Inactive'])
	}

	static selectMemberDD(browser, params) {
		garredexCommonPage.search(browser, [params[0]], [NAME])
	}

	static selectActiveMember(browser, params) {
		def outcome = selectActive(browser, params)
		outcome.success ? selectMember(browser, params) : outcome
	}
}
