/*
 * The View Event list of Event Management: events filtered by type and date, and their columns.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class ViewEventPage extends WebPage {

	/**
	 * Filters by the event type in params[0]; filterEventdate does the same with the event date
	 * field.
	 */
	static filterEvent(browser, params) {
		garredexCommonPage.search(browser, [params[0]], ["//select[@id='criteria_eventType']"])
	}

	/**
	 * Each verify method checks one column of the row keyed by params[0] against params[1],
	 * wrapping both in one-item lists.
	 */
	static verifyStatus(browser, params) {
		garredexCommonPage.verifyCells(browser, params[0], ['status'], [params[1]])
	}

	static verifyUser(browser, params) {
		garredexCommonPage.verifyCells(browser, params[0], ['user'], [params[1]])
	}

	static verifyMemberid(browser, params) {
		garredexCommonPage.verifyCells(browser, params[0], ['memberId'], [params[1]])
	}

	static filterEventdate(browser, params) {
		garredexCommonPage.search(browser, [params[0]], ["//input[@id='criteria_eventDate']"])
	}
}
