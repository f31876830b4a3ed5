/*
 * The Add Global Servicer form.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

/**
 * Saves a new global servicer from a step's data row, whose cells follow FIELDS: servicer ID,
 * name, then type.
 */
final class AddGlobalServicerPage extends WebPage {

	static final FIELDS = ["//input[@id='servicerId']", "//input[@id='servicerName']", "//select[@id='servicerType']"]

	static enterServicerdetails(browser, params) {
		garredexCommonPage.save(browser, params, FIELDS)
	}
}
