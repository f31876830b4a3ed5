package com.mcm.app.pom

import com.garredex.app.dsl.CommonManager
import com.garredex.common.pages.PageDefs
import spock.lang.Specification

class ReportSpec extends Specification {

    /**
     * Spock builds a new spec instance for each feature, so every feature gets its own
     * CommonManager.
     */
    def manager = new CommonManager()

    def "MCM reports: BO fields for source BO alone, created, found, cleared, edited, viewed and filtered"() {
        given:
        McmStandIn.add('report', [reportName: 'Loan Activity', category: 'Loan', enabled: 'Yes', source: 'MCM'])
        def browser = McmStandIn.open('report')
        def report = ['Member Summary', 'Member', 'Yes', 'BO', 'Reports/Members', 'Member Summary BO']

        expect:
        manager.verifyManageReportsFields(browser, []).success
        // The || true keeps the click from deciding the condition. Only the steps after it are
        // checked.
        browser.click("//a[@id='add']", true) || true
        manager.verifyBOFields(browser, ['MCM']).success
        manager.verifyBOFields(browser, ['BO']).success
        // report[0..3] plus a blank plus report[5] is the record without its BO Folder. That field
        // is required when the source is BO, hence this message.
        manager.verifyCreateReportsFields(browser, report[0..3] + ['', report[5]]).failureMessage == 'BO Folder is required'
        manager.verifyCreateReportsFields(browser, report).success
        manager.searchReport(browser, report[0..2]).success
        // The saved report's category is Member, so a search under Loan is expected to find
        // nothing.
        !manager.searchReport(browser, ['Member Summary', 'Loan', '']).success
        manager.searchClear(browser, report[0..2]).success
        manager.searchReport(browser, report[0..2]).success
        browser.click("//a[@class='edit']", true) || true
        manager.verifyEditReportsFields(browser, []).success
        manager.editReportsFields(browser, ['', 'No', '', '', '']).success
        McmStandIn.open('report/Member%20Summary')
        // After the edit the view must show Enabled as No with the other five values unchanged.
        // The original record, still Yes, must fail.
        manager.verifyViewReportsFields(browser, report[0..1] + ['No'] + report[3..5]).success
        !manager.verifyViewReportsFields(browser, report).success
        // All Reports shares the report screen's records, so both reports saved so far appear
        // there.
        McmStandIn.open('allReports')
        manager.validateFields(browser, []).success
        manager.filterReports(browser, ['', 'Member', 'No']).success
        // Member Summary, now No, is the only Member report, so Member with Yes finds nothing.
        !manager.filterReports(browser, ['', 'Member', 'Yes']).success
        manager.searchEnabled(browser, []).success
        // Spock runs features in order, so the only reports saved by now are Loan Activity (Yes)
        // and Member Summary (No). Loan Activity is therefore the sole name listed.
        browser.getList("//td[@aria-describedby='results_table_reportName']", 'textContent') == ['Loan Activity']
    }

    def "report server: reached from All Reports, log-on refused then accepted, folders walked and a report found"() {
        given:
        McmStandIn.add('report', [reportName: 'Collateral Detail', category: 'Collateral', enabled: 'Yes', source: 'BO', boFolder: 'Reports/Collateral', boReport: 'Collateral Detail BO'])
        def browser = McmStandIn.open('allReports')

        expect:
        manager.navigateToBO(browser, []).success
        manager.valSAPBOFields(browser, []).success
        // Only Administrator with Reports1 logs on. Anything else gives this message, naming the
        // user and the authentication type.
        manager.valSAPBOLogin(browser, ['Administrator', 'wrong', 'Enterprise']).failureMessage == "Account information not recognized for user 'Administrator' (Enterprise)"
        manager.valSAPBOLogin(browser, ['Administrator', 'Reports1', 'Enterprise']).success
        // Folders come only from BO-source reports, here Reports/Members and Reports/Collateral,
        // so Reports has no Loans.
        manager.navigateFolders(browser, ['Reports/Loans']).failureMessage == "No folder 'Loans' in 'Reports'"
        manager.navigateFolders(browser, ['Reports/Collateral']).success
        // A folder lists the reports filed exactly there, so Reports/Collateral shows only
        // Collateral Detail BO.
        browser.gettext("//td[@aria-describedby='results_table_boReport']") == 'Collateral Detail BO'
        manager.searchCMCReport(browser, ['Collateral Detail BO', 'Reports/Collateral']).success
        // Loan Activity has source MCM, so the report server, which searches BO reports only, does
        // not find it.
        !manager.searchCMCReport(browser, ['Loan Activity']).success
    }

    def "sign-in portal: an application button opens MCM in a new tab"() {
        given:
        def browser = McmStandIn.open('')
        // The portal sits at the base URL. Signing in leads to My Applications, whose buttons open
        // tabs.
        browser.openUrl(McmStandIn.web.baseURL)
        browser.populateField("//input[@id='username']", 'jdoe')
        browser.click("//input[@id='signin']", true)

        expect:
        !manager.clickAppButton(browser, ['Payroll']).success
        manager.clickAppButton(browser, ['MCM']).success
        // The MCM home page carries the title ACMEBANK. After switching to that tab, it must be at
        // the MCM URL.
        manager.switchTab(browser, ['ACMEBANK']).success
        browser.currentUrl == McmStandIn.web.dmcmUrl

        // Cleanup runs even when a condition fails. It closes the MCM tab and returns to the My
        // Applications window, so later features still have an open window.
        cleanup:
        browser.driver.close()
        browser.switchToWindow('acmebank - My Applications')
    }

    def "PageDefs gives the key of each stand-in screen"() {
        given:
        [member: [memberId: '4401', memberName: 'Papa Bank'], lhfsMember: [memberId: '4401', memberName: 'Papa Bank', lhfsType: 'Pledge'],
         mersEta: [orgId: '4400001', memberName: 'Papa Bank', eta: '3'], mersAffiliated: [orgId: '4400001', affiliateName: 'Papa Affiliate', memberId: '4401'],
         custodian: [custodianId: 'C441', custodianName: 'Papa Trust'], custodianContact: [contactId: '441', custodianName: 'Papa Trust', contactName: 'Quinn', email: 'q@papa.example'],
         memberCustodian: [accountNumber: '4400001', memberId: '4401', custodianName: 'Papa Trust'], servicer: [servicerId: 'S441', servicerName: 'Papa Servicing', servicerType: 'Sub'],
         event: [eventId: 'EV441', eventType: 'Group', memberGroup: 'Papa', eventDate: '01/02/2027'], cmv: [name: 'Papa'],
         fileLoad: [loadId: 'L441', fileType: 'Loan', effectiveDate: '01/02/2027', file: 'loans.csv'], report: [reportName: 'Papa', category: 'Loan', enabled: 'No', source: 'MCM']
        ].each { screen, record -> McmStandIn.add(screen, record) }
        // Each path under the base URL is mapped to its expected page key. The ids in edit and
        // view paths are those of the records added above, so those pages resolve.
        def expected = ['': 'oktaLogin', apps: 'oktaHome', 'BOE/CMC': 'sapBusinessObjects', 'BOE/CMC/home': 'sapBOCentralManagementConsole', mcm: 'home',
            'mcm/member': 'memberProfile', 'mcm/member/4401/edit': 'editMember', 'mcm/member/4401': 'viewMember', 'mcm/member/4401/attachments': 'manageAttachments',
            'mcm/memberMerge': 'memberMergerList', 'mcm/lhfsMember': 'lhfsMemberProfile', 'mcm/lhfsMember/add': 'addLHFSMember',
            'mcm/lhfsMember/4401/edit': 'editlhfsMemberProfile', 'mcm/lhfsMember/4401': 'viewlhfsMemberProfile',
            'mcm/mersEta': 'mersMemberEta', 'mcm/mersEta/add': 'addMersMemberEta', 'mcm/mersEta/4400001/edit': 'editMersMemberEta', 'mcm/mersEta/4400001': 'viewMersMemberEta',
            'mcm/mersAffiliated': 'mersAffiliatedMembers', 'mcm/mersAffiliated/add': 'addMERSAffiliatedMembers',
            'mcm/mersAffiliated/4400001/edit': 'editMERSAffiliatedMembers', 'mcm/mersAffiliated/4400001': 'viewMERSAffiliatedMembers',
            'mcm/custodian': 'globalCustodians', 'mcm/custodian/add': 'addCustodians', 'mcm/custodian/C441/edit': 'editCustodians',
            'mcm/custodianContact': 'globalCustodianContact', 'mcm/custodianContact/add': 'addGlobalCustodianContact',
            'mcm/custodianContact/441/edit': 'editGlobalCustodianContact', 'mcm/custodianContact/441': 'viewGlobalCustodianContact',
            'mcm/memberCustodian': 'memberCustodiansList', 'mcm/memberCustodian/add': 'addMemberCustodians', 'mcm/memberCustodian/4400001/edit': 'editMemberCustodians',
            'mcm/servicer': 'globalServicer', 'mcm/servicer/add': 'addglobalServicer',
            'mcm/event': 'viewEvent', 'mcm/event/EV441/edit': 'eventSchedule', 'mcm/eventId': 'eventidList', 'mcm/eventId/add': 'eventidAdd',
            'mcm/cycle': 'cycleSetup', 'mcm/fileLoad': 'loadFileDataList', 'mcm/fileLoad/L441/edit': 'editFileLoadDataList', 'mcm/loan': 'loanInquiry',
            'mcm/cmv/Papa': 'cmvParameters', 'mcm/cmv/Papa/edit': 'cmveditParameters', 'mcm/report': 'reportManager', 'mcm/allReports': 'allReports',
            'mcm/report/add': 'createReport', 'mcm/report/Papa/edit': 'editReport', 'mcm/report/Papa': 'viewReport']
        def browser = McmStandIn.open('')

        expect:
        expected.collectEntries { path, key -> browser.openUrl(McmStandIn.web.baseURL + path); [(path): PageDefs.getCurrentPageKey(browser)] } == expected
    }
}
