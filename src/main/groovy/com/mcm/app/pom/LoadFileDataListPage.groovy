/*
 * The Load File Data List: a data file of TestData/ uploaded with its file type and effective
 * date, and the errors of the upload form.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class LoadFileDataListPage extends WebPage {

	static final FILE = "//input[@id='file']"
	static final FIELDS = ["//input[@id='loadId']", "//select[@id='fileType']", "//input[@id='effectiveDate']"]
	static final ERRORS = ['loadId', 'fileType', 'effectiveDate', 'file'].collect { "//span[@id='error_${it}']" }

	/**
	 * Opens the upload form, enters load id, file type and date, and uploads the file of params[3].
	 */
	static selectFileTypeAndUpload(browser, params) {
		browser.click("//a[@id='add']", true)
		def outcome = garredexCommonPage.enter(browser, params.take(3), FIELDS, garredexCommonPage.SAVE)
		outcome.success ? uploadFile(browser, params.drop(3)) : outcome
	}

	/**
	 * Chooses the file of params[0] under TestData/ (none when blank) and saves the form.
	 */
	static uploadFile(browser, params) {
		if (params[0]) browser.getElement(browser.XPATH, FILE).sendKeys(new File('TestData', params[0]).absolutePath)
		browser.delay(500)
		garredexCommonPage.save(browser, [], [])
	}

	static verifyEffectiveDateFieldError(browser, params) {
		garredexCommonPage.verify(browser, [params[0]], [ERRORS[2]])
	}

	static verifyAllFieldErrors(browser, params) {
		garredexCommonPage.verify(browser, params, ERRORS)
	}
}
