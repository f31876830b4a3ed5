/*
 * The MERS Member ETA list.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class MersMemberEtaPage extends WebPage {

	/**
	 * Opens the row keyed by params[0] read-only; selectMersMemberToEdit opens the same row with
	 * 'edit'.
	 */
	static selectMersMember(browser, params) {
		garredexCommonPage.openRow(browser, params[0], 'view')
	}

	static selectMersMemberToEdit(browser, params) {
		garredexCommonPage.openRow(browser, params[0], 'edit')
	}
}
