/*
 * The View LHFS Member screen.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class ViewLHFSMemberProfilePage extends WebPage {

	/**
	 * Checks the LHFS type shown on the view screen against params[0]; other params are not used.
	 */
	static ddLHFSgridview(browser, params) {
		garredexCommonPage.verify(browser, [params[0]], ["//span[@id='view_lhfsType']"])
	}
}
