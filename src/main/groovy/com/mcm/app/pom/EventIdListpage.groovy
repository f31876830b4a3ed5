/*
 * The Event ID list.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class EventIdListpage extends WebPage {

	/**
	 * Filters by the event code in params[0]; any further params are not used.
	 */
	static filterEventId(browser, params) {
		garredexCommonPage.search(browser, [params[0]], ["//input[@id='criteria_eventCode']"])
	}
}
