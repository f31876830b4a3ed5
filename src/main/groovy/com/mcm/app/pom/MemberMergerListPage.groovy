/*
 * The Member Merge List: a member merged into another leaves the member list.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.model.SuccessOutcome
import com.garredex.web.WebPage

final class MemberMergerListPage extends WebPage {

	static final ADD = "//a[@id='add']"
	static final FIELDS = ["//input[@id='fromMember']", "//input[@id='toMember']", "//input[@id='effectiveDate']"]

	/**
	 * Merges the member of params[0] into the one of params[1] on the date of params[2].
	 */
	static memberMerge(browser, params) {
		browser.click(ADD, true)
		garredexCommonPage.save(browser, params, FIELDS)
	}

	/**
	 * Starts the same merge and cancels it at the pop-up: the form stays open.
	 */
	static memberMerge2(browser, params) {
		browser.click(ADD, true)
		def outcome = garredexCommonPage.enter(browser, params, FIELDS, garredexCommonPage.SAVE)
		if (!outcome.success) return outcome
		browser.click(garredexCommonPage.SAVE)
		browser.click(garredexCommonPage.POPUP_CANCEL)
		browser.getTitle() == 'Add Member Merge' ? new SuccessOutcome() :
				garredexCommonPage.returnFailureOutcome(browser, 'MergeCancel', "Merge not cancelled: ${browser.getTitle()}")
	}

	/**
	 * Checks the merge of params[0] into params[1] in the list.
	 */
	static memberMerge3(browser, params) {
		garredexCommonPage.verify(browser, [params[1]], ["//tr[td[normalize-space()='${params[0]}']]/td[@aria-describedby='results_table_toMember']"])
	}

	static test(browser, params) {
		garredexCommonPage.search(browser, [params[0]], ["//input[@id='criteria_fromMember']"])
	}
}
