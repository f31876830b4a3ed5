/*
 * The View Global Custodian Contact screen.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class ViewGlobalCustodianContactPage extends WebPage {

	/**
	 * Values run contact id, custodian name, contact name, email, phone; verifyViewPage expects
	 * its params in this order.
	 */
	static final VALUES = ['contactId', 'custodianName', 'contactName', 'email', 'phone'].collect { "//span[@id='view_${it}']" }

	static verifyViewPage(browser, params) {
		garredexCommonPage.verify(browser, params, VALUES)
	}
}
