package com.mcm.app.pom

import com.garredex.app.pages.cm.SearchApplicationPage
import com.garredex.commom.garredexCommonPage
import spock.lang.Specification

class MemberSpec extends Specification {

    def "a member profile: found by status, edited through the pop-up, viewed and its mistakes shown"() {
        given:
        McmStandIn.add('member', [memberId: '1001', memberName: 'Alpha Bank', status: 'Active', delivery: 'Deliver'])
        // 1002 is added Inactive, and 1001 Active with delivery Deliver. The status and delivery
        // steps below start from these values.
        McmStandIn.add('member', [memberId: '1002', memberName: 'Beta Bank', status: 'Inactive'])
        def browser = McmStandIn.open('member')

        expect:
        MemberProfilePage.selectInactive(browser, []).success
        MemberProfilePage.verifystatus(browser, ['1002', 'Inactive']).success
        // Asking for Active on the inactive 1002 must fail and say what it found.
        MemberProfilePage.verifystatus(browser, ['1002', 'Active']).failureMessage.contains("found 'Inactive'")
        // No member name holds 'Gamma', so selecting it must fail. The list is then reopened
        // before the next selection.
        !MemberProfilePage.selectMemberDD(browser, ['Gamma']).success
        McmStandIn.open('member')
        MemberProfilePage.selectMemberDD(browser, ['Alpha']).success
        MemberProfilePage.editMember(browser, ['1001']).success
        EditMemberprofilePage.deltoNonDeliver(browser, []).success
        MemberProfilePage.editMember(browser, ['1001']).success
        // A second change to Non-Deliver is expected to fail once the first has succeeded, and the
        // change back to Deliver then passes.
        !EditMemberprofilePage.deltoNonDeliver(browser, []).success
        EditMemberprofilePage.nontoDeliver(browser, []).success
        MemberProfilePage.editMember(browser, ['1001']).success
        EditMemberprofilePage.marginsData(browser, ['abc']).failureMessage == "Margin 'abc' is not valid"
        EditMemberprofilePage.marginCQR(browser, ['1.5', '2']).success
        MemberProfilePage.editMember(browser, ['1001']).success
        EditMemberprofilePage.reportingDesignation(browser, ['Exempt']).success
        MemberProfilePage.editMember(browser, ['1001']).success
        EditMemberprofilePage.collateralAssetMgr(browser, ['Acme Trust']).success
        MemberProfilePage.editMember(browser, ['1001']).success
        // The frequency step that follows has no editMember of its own and relies on the page
        // collateralAssetMgr1 leaves.
        EditMemberprofilePage.collateralAssetMgr1(browser, ['Acme Trust']).success
        EditMemberprofilePage.mcuReportingFrequency(browser, ['Monthly']).success
        MemberProfilePage.editMember(browser, ['1001']).success
        // Bonds and Loans are added in two separate edits, yet the view later expects
        // 'Bonds,Loans', so the second edit must keep the first type.
        EditMemberprofilePage.collateraltypeAddrow(browser, ['Bonds']).success
        MemberProfilePage.editMember(browser, ['1001']).success
        EditMemberprofilePage.collateraltypeAddrow(browser, ['Loans']).success
        MemberProfilePage.editMember(browser, ['1001']).success
        EditMemberprofilePage.enterData(browser, ['', '', '', '', '', '', '', '', '']).success
        EditMemberprofilePage.confirmokClick(browser, []).success
        MemberProfilePage.editMember(browser, ['1001']).success
        EditMemberprofilePage.enterData(browser, ['', 'Inactive']).success
        EditMemberprofilePage.confirmokClick(browser, []).success
        MemberProfilePage.selectActive(browser, []).failureMessage.startsWith('No results')
        MemberProfilePage.selectInactive(browser, []).success
        MemberProfilePage.editMember(browser, ['1001']).success
        EditMemberprofilePage.clickAttachments(browser, []).success
        McmStandIn.open('member')
        MemberProfilePage.selectActiveMember(browser, ['1001']).failureMessage.startsWith('No results')
        McmStandIn.open('member')
        MemberProfilePage.selectMember(browser, ['1001']).success
        browser.gettext("//span[@id='view_collateralTypes']") == 'Bonds,Loans'
        browser.gettext("//span[@id='view_margin']") == '1.5'
        ViewMemberprofilePage.verifyEditClose(browser, []).success
        // No member 9999 exists, so selecting it must fail.
        !MemberProfilePage.selectMember(browser, ['9999']).success
    }

    def "LHFS members: types offered, added, found, changed in the grid and viewed"() {
        given:
        def browser = McmStandIn.open('lhfsMember')
        // The Add link is clicked in given:, outside the conditions, so its result is never
        // checked.
        browser.click("//a[@id='add']", true)

        expect:
        AddlhfsmemberPage.dropdownLHFS(browser, ['Warehouse', 'Pledge']).success
        AddlhfsmemberPage.dropdownLHFS(browser, ['Repo']).failureMessage == 'LHFS types not offered: [Repo]'
        // A blank Member Name fails the required check. The full record on the next line saves
        // 2001.
        AddlhfsmemberPage.vaLhfsfieldsfunc(browser, ['2001', '', 'Warehouse', '5000']).failureMessage == 'Member Name is required'
        AddlhfsmemberPage.vaLhfsfieldsfunc(browser, ['2001', 'Gamma Bank', 'Warehouse', '5000']).success
        LHFSMemberProfilePage.searchLHFSfunc(browser, ['2001', '', 'Warehouse']).success
        garredexCommonPage.openRow(browser, '2001', 'edit').success
        EditLHFSMemberProfilePage.dropdownLHFSgrid(browser, ['Pledge']).success
        garredexCommonPage.openRow(browser, '2001', 'view').success
        ViewLHFSMemberProfilePage.ddLHFSgridview(browser, ['Pledge']).success
        // After the grid edit to Pledge, the view must no longer show Warehouse.
        !ViewLHFSMemberProfilePage.ddLHFSgridview(browser, ['Warehouse']).success
    }

    def "MERS affiliated members: fields checked, added, searched, cleared, edited and viewed"() {
        given:
        def browser = McmStandIn.open('mersAffiliated')

        expect:
        MERSAffiliatedMembersPage.valMERSAffiliatedMembersFields(browser, []).success
        browser.click("//a[@id='add']", true)
        AddMERSAffiliatedMembersPage.valAddMERSAffiliatedMemberFields(browser, ['1234567', 'Delta Trust', '1001', '1']).success
        MERSAffiliatedMembersPage.searchMERSAffiliatedMember(browser, ['1234567', '', '']).success
        MERSAffiliatedMembersPage.searchClear(browser, ['1234567', 'Delta', '']).success
        garredexCommonPage.openRow(browser, '1234567', 'edit').success
        EditMERSAffiliatedMembers.valEditMERSAffiliatedMemberFields(browser, []).success
        // '12' is too short for the Member ID format, so the edit is refused. '1002' on the next
        // line saves it.
        EditMERSAffiliatedMembers.editMERSAffiliatedMemberFields(browser, ['Delta Trust Co', '12']).failureMessage == "Member ID '12' is not valid"
        EditMERSAffiliatedMembers.editMERSAffiliatedMemberFields(browser, ['Delta Trust Co', '1002']).success
        garredexCommonPage.openRow(browser, '1234567', 'view').success
        ViewMERSAffiliatedMembers.valViewMERSAffiliatedMemberFields(browser, ['1234567', 'Delta Trust Co', '1002']).success
        // The list check that passed at the start, on the fresh list, is expected to fail from the
        // page the view steps leave.
        !MERSAffiliatedMembersPage.valMERSAffiliatedMembersFields(browser, []).success
    }

    def "member ETA: a MERS member is opened for view and for edit"() {
        given:
        McmStandIn.add('mersEta', [orgId: '7654321', memberName: 'Echo Bank', eta: '3'])
        def browser = McmStandIn.open('mersEta')

        expect:
        MersMemberEtaPage.selectMersMember(browser, ['7654321']).success
        browser.title == 'View MERS Member ETA'
        McmStandIn.open('mersEta')
        MersMemberEtaPage.selectMersMemberToEdit(browser, ['7654321']).success
        browser.title == 'Edit MERS Member ETA'
        // Org ID 0000000 was never added, so selecting it fails.
        !MersMemberEtaPage.selectMersMember(browser, ['0000000']).success
    }

    def "member merge: cancelled, then merged, listed, and the merged member leaves the members"() {
        given:
        McmStandIn.add('member', [memberId: '3001', memberName: 'Foxtrot Bank'])
        McmStandIn.add('member', [memberId: '3002', memberName: 'Golf Bank'])
        def browser = McmStandIn.open('memberMerge')

        expect:
        MemberMergerListPage.memberMerge2(browser, ['3001', '3002', '01/02/2027']).success
        McmStandIn.open('memberMerge')
        // The year-first date breaks the dd/dd/dddd format, so the merge is refused with this
        // message.
        MemberMergerListPage.memberMerge(browser, ['3001', '3002', '2027-01-02']).failureMessage == "Effective Date '2027-01-02' is not valid"
        McmStandIn.open('memberMerge')
        MemberMergerListPage.memberMerge(browser, ['3001', '3002', '01/02/2027']).success
        MemberMergerListPage.memberMerge3(browser, ['3001', '3002']).success
        MemberMergerListPage.test(browser, ['3001']).success
        McmStandIn.open('member')
        !MemberProfilePage.selectMember(browser, ['3001']).success
    }

    def "search application: the id is entered, searched and matched with the results"() {
        given:
        McmStandIn.add('application', [applicationId: 'A100', applicant: 'Hotel Bank'])
        def browser = McmStandIn.open('application')

        expect:
        SearchApplicationPage.SearchForm.populateFields(browser, ['A100']).success
        new SearchApplicationPage.SearchForm().submit(browser, ['A100']).success
        // Lowercase 'a100' is expected to match A100, while A101 was never added and must fail.
        SearchApplicationPage.appValidation(browser, ['a100']).success
        !SearchApplicationPage.appValidation(browser, ['A101']).success
    }
}
