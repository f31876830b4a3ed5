/*
 * The Add LHFS Member form.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.model.SuccessOutcome
import com.garredex.web.WebPage

final class AddlhfsmemberPage extends WebPage {

	static final LHFS_TYPE = "//select[@id='lhfsType']"
	static final FIELDS = ["//input[@id='memberId']", "//input[@id='memberName']", LHFS_TYPE, "//input[@id='lhfsLimit']"]

	/**
	 * Fails when one of the LHFS types in params is not offered.
	 */
	static dropdownLHFS(browser, params) {
		def missing = params.findAll { it != '' } - browser.getList("${LHFS_TYPE}/option", 'textContent')
		missing ? garredexCommonPage.returnFailureOutcome(browser, 'LHFSType', "LHFS types not offered: ${missing}") :
				new SuccessOutcome()
	}

	static vaLhfsfieldsfunc(browser, params) {
		garredexCommonPage.save(browser, params, FIELDS)
	}
}
