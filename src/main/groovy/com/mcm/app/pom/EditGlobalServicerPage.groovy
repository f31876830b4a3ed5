/*
 * The Edit Global Servicer form: the servicer ID is fixed.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class EditGlobalServicerPage extends WebPage {

	static editServicer(browser, params) {
		garredexCommonPage.save(browser, params, AddGlobalServicerPage.FIELDS.tail())
	}
}
