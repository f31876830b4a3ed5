/*
 * The Show CmvParameters screen: every parameter group is shown read-only.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

/**
 * Checks that each parameter group of the CmvParameters form is shown read-only, reusing the edit
 * form's xpath lists so both screens check the same fields.
 */
final class CmvFieldValidationPage extends WebPage {

	/**
	 * The false argument expects the fields disabled, where EditCmvParametersPage expects them
	 * enabled.
	 */
	static cmvfielddisbaledGP(browser, params) {
		garredexCommonPage.verifyFields(browser, EditCmvParametersPage.GP, false)
	}

	static cmvfielddisbaledMVA(browser, params) {
		garredexCommonPage.verifyFields(browser, EditCmvParametersPage.MVA, false)
	}

	static cmvfielddisbaledMA(browser, params) {
		garredexCommonPage.verifyFields(browser, EditCmvParametersPage.MA, false)
	}
}
