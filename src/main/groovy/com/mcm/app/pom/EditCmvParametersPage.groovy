/*
 * The Edit CmvParameters form: the global parameters (GP), the market value adjustments (MVA) of
 * the loan kinds and the portfolio and price adjustments (MA), each group saved on its own.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

/**
 * Checks that each CmvParameters group is enabled, and saves single parameters, one step action
 * per field. The three xpath lists are shared with CmvFieldValidationPage, so their order fixes
 * the index that each save method writes. Every save takes only params[0] and ignores any further
 * cells of the data row.
 */
final class EditCmvParametersPage extends WebPage {

	static final GP = ["//input[@id='haircut']", "//select[@id='vendorModel']"]
	static final MVA = ['highLtvAdj', 'nonTraditional', 'subPrime', 'investorLoan', 'geographicLoan', 'commLoan'].collect { "//input[@id='${it}']" }
	static final MA = ['largePortfolio', 'smallPortfolio', 'priceDeclineRisk'].collect { "//input[@id='${it}']" }

	static cmvfieldenabledGP(browser, params) {
		garredexCommonPage.verifyFields(browser, GP)
	}

	static cmvfieldenabledMVA(browser, params) {
		garredexCommonPage.verifyFields(browser, MVA)
	}

	static cmvfieldenabledMA(browser, params) {
		garredexCommonPage.verifyFields(browser, MA)
	}

	/**
	 * Wrapping one cell with one field makes save touch only the haircut input, leaving the rest
	 * of the form as it is.
	 */
	static saveGlobalParameters(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [GP[0]])
	}

	static saveVendormodelparameters(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [GP[1]])
	}

	static saveHighltvadjparameters(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [MVA[0]])
	}

	static nonTraditionalparameters(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [MVA[1]])
	}

	static subPrimeloanparameters(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [MVA[2]])
	}

	static investorLoanparameters(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [MVA[3]])
	}

	static geographicLoanparameters(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [MVA[4]])
	}

	static commLoanparameters(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [MVA[5]])
	}

	static saveLargeportfolioloans(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [MA[0]])
	}

	static saveSmallportfolioloans(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [MA[1]])
	}

	static savePricedeclinerisk(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [MA[2]])
	}
}
