/*
 * The Edit MERS Affiliated Members form: the MERS Org ID is fixed, the rest can be changed.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class EditMERSAffiliatedMembers extends WebPage {

	static final ORG_ID = AddMERSAffiliatedMembersPage.FIELDS[0]
	static final EDITABLE = AddMERSAffiliatedMembersPage.FIELDS.tail()

	static valEditMERSAffiliatedMemberFields(browser, params) {
		def outcome = garredexCommonPage.verifyFields(browser, [ORG_ID], false)
		outcome.success ? garredexCommonPage.verifyFields(browser, EDITABLE) : outcome
	}

	static editMERSAffiliatedMemberFields(browser, params) {
		garredexCommonPage.save(browser, params, EDITABLE)
	}
}
