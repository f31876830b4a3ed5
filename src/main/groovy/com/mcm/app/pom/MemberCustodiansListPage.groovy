/*
 * The Member Custodians List.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class MemberCustodiansListPage extends WebPage {

	/**
	 * Searches by the member id in params[0]; CustodianSpec expects this to fail once that member
	 * has no custodian left.
	 */
	static selectMemberCustodians(browser, params) {
		garredexCommonPage.search(browser, [params[0]], ["//input[@id='criteria_memberId']"])
	}

	/**
	 * The row is keyed by the custodian id, such as '123456'.
	 */
	static selectCustodianToEdit(browser, params) {
		garredexCommonPage.openRow(browser, params[0], 'edit')
	}

	static deleteMemberCustodian(browser, params) {
		garredexCommonPage.deleteRow(browser, params[0])
	}
}
