/*
 * The Servicers List.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class GlobalServicerPage extends WebPage {

	/**
	 * Opens the servicer row keyed by params[0] for edit; an unlisted key such as 'S999' fails.
	 */
	static selectServicer(browser, params) {
		garredexCommonPage.openRow(browser, params[0], 'edit')
	}
}
