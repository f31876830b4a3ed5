/*
 * The Show McmReports screen.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class ViewReportPage extends WebPage {

	/**
	 * Six values in the order report name, category, enabled, source, boFolder and boReport;
	 * params must follow it.
	 */
	static final VALUES = ['reportName', 'category', 'enabled', 'source', 'boFolder', 'boReport'].collect { "//span[@id='view_$it']" }

	static valViewReportsFields(browser, params) {
		garredexCommonPage.verify(browser, params, VALUES)
	}
}
