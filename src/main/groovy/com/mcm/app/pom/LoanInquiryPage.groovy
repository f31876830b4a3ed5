/*
 * The Loan Inquiry: the loans of a member, found by member, loan number and loan id.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class LoanInquiryPage extends WebPage {

	static final LOAN_ID = "//input[@id='criteria_loanId']"
	static final LOAN_NUMBER = "//input[@id='criteria_loanNumber']"
	static final MEMBER = "//input[@id='criteria_memberId']"

	static valLoanInquiryFields(browser, params) {
		garredexCommonPage.verifyFields(browser, [LOAN_ID, LOAN_NUMBER, MEMBER, garredexCommonPage.SEARCH])
	}

	static searchLoanInquiryMember(browser, params) {
		garredexCommonPage.search(browser, [params[0]], [MEMBER])
	}

	/**
	 * Lists the loans of the member of params[0] and checks that they are params[1] in number.
	 */
	static searchAllLoanForMember(browser, params) {
		def outcome = searchLoanInquiryMember(browser, params)
		def found = browser.getList("//td[@aria-describedby='results_table_memberId']", 'textContent')
		!outcome.success || (found.size() == params[1] as int && found.every { it == params[0] }) ? outcome :
				garredexCommonPage.returnFailureOutcome(browser, 'LoanCount', "Expected ${params[1]} loans of ${params[0]} but found ${found}")
	}

	static searchByLoanNumberForMember(browser, params) {
		garredexCommonPage.search(browser, ['', params[1], params[0]], [LOAN_ID, LOAN_NUMBER, MEMBER])
	}

	static searchByLoanIDForMember(browser, params) {
		garredexCommonPage.search(browser, [params[1], '', params[0]], [LOAN_ID, LOAN_NUMBER, MEMBER])
	}
}
