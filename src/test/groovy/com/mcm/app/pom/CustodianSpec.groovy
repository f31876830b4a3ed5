/*
 * Drives the custodian page classes against McmStandIn, one flow per feature, each expect line an
 * assertion that must hold in turn. The negated lines check the other side of a step: a name not
 * listed, a message that no longer fits, a row already gone.
 */
package com.mcm.app.pom

import spock.lang.Specification

class CustodianSpec extends Specification {

    /**
     * Yields true whatever the click returns, so it can sit among the expect conditions.
     */
    def add(browser) { browser.click("//a[@id='add']", true) || true }

    def "global custodians: added through the pop-up, listed, rated, deleted, each with its message"() {
        given:
        def browser = McmStandIn.open('custodian')

        expect:
        add(browser)
        AddCustodiansPage.verifyCancelPopupMessage(browser, []).success
        browser.title == 'Custodians List'
        add(browser)
        // A blank name makes the form refuse the save with its message; the next line saves on the
        // same open form.
        AddCustodiansPage.verifyPopupMessage(browser, ['C101', '', 'AA']).failureMessage == 'Custodian Name is required'
        AddCustodiansPage.verifyPopupMessage(browser, ['C101', 'Kilo Trust', 'AA']).success
        GlobalCustodiansPage.verifySuccessMessage(browser, ['C101']).success
        GlobalCustodiansPage.verifyAddedCustodianInList(browser, ['C101', 'Kilo Trust']).success
        !GlobalCustodiansPage.verifyAddedCustodianInList(browser, ['C101', 'Lima Trust']).success
        GlobalCustodiansPage.selectCustodian(browser, ['C101']).success
        AddCustodiansPage.addCustodianRating(browser, ['BBB']).success
        GlobalCustodiansPage.verifyUpdateSuccessMessage(browser, ['C101']).success
        // After the update the list no longer shows the 'saved' message, so this check must fail.
        !GlobalCustodiansPage.verifySuccessMessage(browser, ['C101']).success
        GlobalCustodiansPage.deleteCustodian(browser, ['C101']).success
        GlobalCustodiansPage.verifyDeleteCustodianSuccessMessage(browser, ['C101']).success
        // A second delete of C101 fails because the row is gone.
        !GlobalCustodiansPage.deleteCustodian(browser, ['C101']).success
    }

    def "custodian contacts: added for a custodian, found, edited, viewed and deleted"() {
        given:
        def browser = McmStandIn.open('custodianContact')
        def contact = ['7', 'Kilo Trust', 'Mike Jones', 'mike@kilo.example', '555-0101']

        expect:
        GlobalCustodianContactPage.selectCustodianToAddMembers(browser, ['Kilo Trust']).success
        // An email like 'mike' is refused with the message checked; the same open form is then
        // saved with the full contact.
        AddGlobalCustodianContactPage.AddGlobalCustodianContactForm.verifyConfirmSavePopup(browser, ['7', '', 'Mike Jones', 'mike']).failureMessage == "Email 'mike' is not valid"
        AddGlobalCustodianContactPage.AddGlobalCustodianContactForm.verifyConfirmSavePopup(browser, contact).success
        GlobalCustodianContactPage.selectCustodianContact(browser, ['Kilo', 'Mike']).success
        GlobalCustodianContactPage.selectCustodianContactToEdit(browser, ['7']).success
        // Blank values leave those fields as they were: the view below shows the old contact with
        // only the new phone.
        AddGlobalCustodianContactPage.AddGlobalCustodianContactForm.verifyConfirmSavePopup(browser, ['', '', '', '', '555-0199']).success
        GlobalCustodianContactPage.verifyCustodianUpdateSuccessMsg(browser, ['7']).success
        GlobalCustodianContactPage.selectCustodianContactToView(browser, ['7']).success
        ViewGlobalCustodianContactPage.verifyViewPage(browser, contact[0..3] + ['555-0199']).success
        !ViewGlobalCustodianContactPage.verifyViewPage(browser, contact).success
        // Reopens the contact list before the delete; its return value is not kept.
        McmStandIn.open('custodianContact')
        GlobalCustodianContactPage.deleteCustodianContact(browser, ['7']).success
        GlobalCustodianContactPage.verifyCustodianContactDeleteSuccessMsg(browser, ['7']).success
        !GlobalCustodianContactPage.selectCustodianContact(browser, ['Kilo', 'Mike']).success
    }

    def "member custodians: added, found by member, edited and deleted"() {
        given:
        def browser = McmStandIn.open('memberCustodian')

        expect:
        add(browser)
        // Member id '1' is refused with its message, and '1001' then saves on the same form.
        AddMemberCustodiansPage.enterMemberCustodianDetails(browser, ['123456', '1', 'Kilo Trust']).failureMessage == "Member ID '1' is not valid"
        AddMemberCustodiansPage.enterMemberCustodianDetails(browser, ['123456', '1001', 'Kilo Trust']).success
        MemberCustodiansListPage.selectMemberCustodians(browser, ['1001']).success
        MemberCustodiansListPage.selectCustodianToEdit(browser, ['123456']).success
        // Blank id and member keep their values, so only the custodian name changes, and the
        // delete by '123456' still finds the row.
        AddMemberCustodiansPage.enterMemberCustodianDetails(browser, ['', '', 'Lima Trust']).success
        browser.gettext("//td[@aria-describedby='results_table_custodianName']") == 'Lima Trust'
        MemberCustodiansListPage.deleteMemberCustodian(browser, ['123456']).success
        !MemberCustodiansListPage.selectMemberCustodians(browser, ['1001']).success
    }

    def "servicers: added, selected and edited"() {
        given:
        def browser = McmStandIn.open('servicer')

        expect:
        add(browser)
        // A blank servicer type is refused with its message before the full save.
        AddGlobalServicerPage.enterServicerdetails(browser, ['S101', 'November Servicing', '']).failureMessage == 'Servicer Type is required'
        AddGlobalServicerPage.enterServicerdetails(browser, ['S101', 'November Servicing', 'Primary']).success
        GlobalServicerPage.selectServicer(browser, ['S101']).success
        EditGlobalServicerPage.editServicer(browser, ['', 'Sub']).success
        browser.gettext("//td[@aria-describedby='results_table_servicerType']") == 'Sub'
        !GlobalServicerPage.selectServicer(browser, ['S999']).success
    }
}
