/*
 * The Edit Member form: delivery, reporting designation, collateral, margin and reporting
 * frequency of a member, each saved through the confirm pop-up.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.model.SuccessOutcome
import com.garredex.web.WebPage

/**
 * Edits a member profile one field at a time: each action saves one or two fields or checks a
 * shown value. enterData and confirmokClick split a full save into entering the fields and
 * clicking Save, then confirming the pop-up, so they must run in that order. FIELDS fixes the
 * order of the cells of enterData's data row.
 */
final class EditMemberprofilePage extends WebPage {

	static final MEMBER_NAME = "//input[@id='memberName']"
	static final STATUS = "//select[@id='status']"
	static final DELIVERY = "//select[@id='delivery']"
	static final REPORTING_DESIGNATION = "//select[@id='reportingDesignation']"
	static final COLLATERAL_ASSET_MGR = "//input[@id='collateralAssetMgr']"
	static final MARGIN = "//input[@id='margin']"
	static final CQR = "//select[@id='cqr']"
	static final MCU_REPORTING_FREQUENCY = "//select[@id='mcuReportingFrequency']"
	static final COLLATERAL_TYPES = "//input[@id='collateralTypes']"
	static final ATTACHMENTS = "//a[@id='attachments']"

	/**
	 * ATTACHMENTS is a link, not a field, so FIELDS holds nine xpaths, member name through
	 * collateral types, and enterData expects nine cells.
	 */
	static final FIELDS = [MEMBER_NAME, STATUS, DELIVERY, REPORTING_DESIGNATION, COLLATERAL_ASSET_MGR, MARGIN, CQR,
			MCU_REPORTING_FREQUENCY, COLLATERAL_TYPES]

	static nontoDeliver(browser, params) {
		changeDelivery(browser, 'Non-Deliver', 'Deliver')
	}

	static deltoNonDeliver(browser, params) {
		changeDelivery(browser, 'Deliver', 'Non-Deliver')
	}

	/**
	 * Checks the selected delivery first and returns that failed check without saving when the
	 * member is not in the from state; nontoDeliver, for example, needs Non-Deliver selected.
	 */
	private static changeDelivery(browser, from, to) {
		def outcome = garredexCommonPage.verify(browser, [from], ["${DELIVERY}/option[@selected]"])
		outcome.success ? garredexCommonPage.save(browser, [to], [DELIVERY]) : outcome
	}

	static clickAttachments(browser, params) {
		// Passing true makes click wait for the old page to go stale and the new one to finish
		// loading, so the title read next is that of the new page.
		browser.click(ATTACHMENTS, true)
		browser.getTitle() == 'Manage Attachments' ? new SuccessOutcome() :
				garredexCommonPage.returnFailureOutcome(browser, 'Attachments', "Attachments not opened: ${browser.getTitle()}")
	}

	static reportingDesignation(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [REPORTING_DESIGNATION])
	}

	static confirmokClick(browser, params) {
		garredexCommonPage.confirm(browser)
	}

	/**
	 * Enters the member's fields and clicks Save, leaving the pop-up for confirmokClick.
	 */
	static enterData(browser, params) {
		def outcome = garredexCommonPage.enter(browser, params, FIELDS, garredexCommonPage.SAVE)
		// Save is clicked only when entering succeeded, leaving the confirm pop-up open for the
		// next step.
		if (outcome.success) browser.click(garredexCommonPage.SAVE)
		return outcome
	}

	static collateralAssetMgr(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [COLLATERAL_ASSET_MGR])
	}

	static collateralAssetMgr1(browser, params) {
		// The value attribute is read rather than the element text, since an input holds its
		// entered text there.
		garredexCommonPage.verify(browser, [params[0]], [COLLATERAL_ASSET_MGR], 'value')
	}

	static marginsData(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [MARGIN])
	}

	static marginCQR(browser, params) {
		// The two cells pair by position: params[0] goes to margin, params[1] to CQR.
		garredexCommonPage.save(browser, [params[0], params[1]], [MARGIN, CQR])
	}

	static mcuReportingFrequency(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [MCU_REPORTING_FREQUENCY])
	}

	/**
	 * Adds a collateral type to the member's list of them.
	 */
	static collateraltypeAddrow(browser, params) {
		// gettext gives '' for an empty field, so the first type is saved alone; otherwise it is
		// appended after a comma, turning 'A' plus 'B' into 'A,B'.
		def types = browser.gettext(COLLATERAL_TYPES, 'value')
		garredexCommonPage.save(browser, [types ? types + ',' + params[0] : params[0]], [COLLATERAL_TYPES])
	}
}
