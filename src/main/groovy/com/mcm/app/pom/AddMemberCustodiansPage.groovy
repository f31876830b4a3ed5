/*
 * The Add and Edit Member Custodians form.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

/**
 * Saves a member custodian from a step's data row, whose cells follow FIELDS: account number,
 * member ID, then custodian name.
 */
final class AddMemberCustodiansPage extends WebPage {

	static final FIELDS = ["//input[@id='accountNumber']", "//input[@id='memberId']", "//input[@id='custodianName']"]

	static enterMemberCustodianDetails(browser, params) {
		garredexCommonPage.save(browser, params, FIELDS)
	}
}
