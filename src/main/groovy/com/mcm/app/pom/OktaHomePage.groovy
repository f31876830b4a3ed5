/*
 * My Applications of the sign-in portal: each application button opens its application in a new tab.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.model.SuccessOutcome
import com.garredex.web.WebPage

final class OktaHomePage extends WebPage {

	static clickAppButton(browser, params) {
		garredexCommonPage.clickShown(browser, "//a[@class='app' and normalize-space()='${params[0]}']", "No application '${params[0]}'", false)
	}

	/**
	 * Switches to the tab titled params[0].
	 */
	static switchTab(browser, params) {
		browser.switchToWindow(params[0]) ? new SuccessOutcome() : garredexCommonPage.returnFailureOutcome(browser, 'NoTab', "No tab titled '${params[0]}'")
	}
}
