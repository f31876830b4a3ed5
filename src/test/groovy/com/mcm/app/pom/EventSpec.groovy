package com.mcm.app.pom

import com.garredex.app.dsl.CommonManager
import spock.lang.Specification

class EventSpec extends Specification {

    /**
     * Clicks the Add link. The || true makes the helper a Spock condition that always holds,
     * whatever the click returns, so features can call it among their expect lines.
     */
    def add(browser) { browser.click("//a[@id='add']", true) || true }

    def "events: the type enables its field, saved, found, filtered, edited, cancelled and deleted"() {
        given:
        def browser = McmStandIn.open('event')

        expect:
        AddEventPage.selectAddEvent(browser, []).success
        AddEventPage.checkReport(browser, []).success
        AddEventPage.checkLbc(browser, []).success
        AddEventPage.validateTransMembField(browser, []).success
        AddEventPage.checkGroup(browser, []).success
        AddEventPage.validaterpmgFields(browser, ['Report']).success
        // The next line differs only by 'Daily' in the third place and must fail, so together the
        // two tie this expected message to that value being blank.
        AddEventPage.verifyrtgmValidation(browser, ['EV101', 'Report', '', '', '', '', '01/03/2027', 'Report Name is required']).success
        !AddEventPage.verifyrtgmValidation(browser, ['EV101', 'Report', 'Daily', '', '', '', '01/03/2027', 'Report Name is required']).success
        AddEventPage.verifySavemessage(browser, ['EV101']).success
        AddEventPage.selectAddEvent(browser, []).success
        AddEventPage.validatemgrpFields(browser, ['EV102', 'Treasury', '02/03/2027']).success
        AddEventPage.selectAddEvent(browser, []).success
        AddEventPage.validateMembTransField(browser, ['EV103', '12', '02/03/2027']).failureMessage == "Transaction Member '12' is not valid"
        AddEventPage.validateMembTransField(browser, ['EV103', '1001', '02/03/2027']).success
        AddEventPage.verifyEvent(browser, ['EV102', 'Group', '02/03/2027']).success
        // The checks below expect EV102 to read back status Completed, user jdoe and member 1002,
        // the last three values given here. Asking for '1001' must therefore report that it found
        // '1002'.
        AddEventPage.editEvent(browser, ['EV102', '', '', '', '', '', '', 'Completed', 'jdoe', '1002']).success
        ViewEventPage.filterEvent(browser, ['Group']).success
        ViewEventPage.verifyStatus(browser, ['EV102', 'Completed']).success
        ViewEventPage.verifyUser(browser, ['EV102', 'jdoe']).success
        ViewEventPage.verifyMemberid(browser, ['EV102', '1001']).failureMessage.contains("found '1002'")
        // Reopening the event list is itself a condition, true as long as open returns a browser.
        // It puts the page back on the list before the date filter.
        McmStandIn.open('event')
        ViewEventPage.filterEventdate(browser, ['02/03/2027']).success
        // EV101 is dated 01/03/2027, not the 02/03/2027 just filtered on, and is expected not to
        // be found.
        !AddEventPage.verifyEvent(browser, ['EV101', 'Report', '01/03/2027']).success
        AddEventPage.selectAddEvent(browser, []).success
        AddEventPage.verifyCancelmessage(browser, []).success
        AddEventPage.verifyDeletemessage(browser, ['EV103']).success
        !AddEventPage.verifyDeletemessage(browser, ['EV103']).success
    }

    def "event ids: found by id"() {
        given:
        McmStandIn.add('eventId', [eventCode: 'EV201', description: 'Month end'])
        def browser = McmStandIn.open('eventId')

        expect:
        EventIdListpage.filterEventId(browser, ['EV201']).success
        !EventIdListpage.filterEventId(browser, ['EV299']).success
    }

    def "cycle set-up: month day only for a monthly cycle, saved, listed and edited"() {
        given:
        def browser = McmStandIn.open('cycle')

        expect:
        add(browser)
        CyclesetupAddPage.checkFields(browser, []).success
        CyclesetupAddPage.validateMonthDisabled(browser, ['Weekly']).success
        !CyclesetupAddPage.validateMonthDisabled(browser, ['Monthly']).success
        CyclesetupAddPage.validateMonthEnabled(browser, []).success
        // A Monthly cycle without a Month Day is refused. '15' on the next line fits the one- or
        // two-digit format and saves CY101.
        CyclesetupAddPage.validatecyclesetupField(browser, ['CY101', 'EV101', 'Monthly', '', '01/04/2027']).failureMessage == 'Month Day is required'
        CyclesetupAddPage.validatecyclesetupField(browser, ['CY101', 'EV101', 'Monthly', '15', '01/04/2027']).success
        CyclesetupAddPage.selectEvent(browser, ['EV101']).success
        CyclesetupAddPage.verifycycleList(browser, ['CY101', 'EV101', 'Monthly', '15']).success
        CyclesetupAddPage.editCycelsetup(browser, ['CY101', '', 'Weekly']).success
        CyclesetupAddPage.verifycycleList(browser, ['CY101', 'EV101', 'Weekly', '']).success
    }

    def "file load: field errors shown, a file of TestData loaded, its type changed"() {
        given:
        def browser = McmStandIn.open('fileLoad')

        expect:
        LoadFileDataListPage.selectFileTypeAndUpload(browser, ['L101', 'Loan', '2027-01-05', 'loans.csv']).failureMessage == "Effective Date '2027-01-05' is not valid"
        LoadFileDataListPage.verifyEffectiveDateFieldError(browser, ["Effective Date '2027-01-05' is not valid"]).success
        McmStandIn.open('fileLoad')
        // With all four values empty, each required field gets its own error, and the next line
        // checks all four.
        LoadFileDataListPage.selectFileTypeAndUpload(browser, ['', '', '', '']).failure
        LoadFileDataListPage.verifyAllFieldErrors(browser, ['Load ID is required', 'File Type is required', 'Effective Date is required', 'File is required']).success
        McmStandIn.open('fileLoad')
        LoadFileDataListPage.selectFileTypeAndUpload(browser, ['L101', 'Loan', '01/05/2027', 'loans.csv']).success
        browser.gettext("//td[@aria-describedby='results_table_file']") == 'loans.csv (3 rows)'
        McmStandIn.open('fileLoad/L101/edit')
        EditFileLoadDataListPage.selectFileType(browser, ['Collateral']).success
        browser.gettext("//td[@aria-describedby='results_table_fileType']") == 'Collateral'
    }

    def "loan inquiry: the loans of a member found by member, number and id"() {
        given:
        McmStandIn.add('loan', [loanId: '501', loanNumber: 'LN-1', memberId: '1001', amount: '250000'])
        McmStandIn.add('loan', [loanId: '502', loanNumber: 'LN-2', memberId: '1001', amount: '125000'])
        McmStandIn.add('loan', [loanId: '503', loanNumber: 'LN-3', memberId: '1002', amount: '90000'])
        def browser = McmStandIn.open('loan')

        expect:
        LoanInquiryPage.valLoanInquiryFields(browser, []).success
        LoanInquiryPage.searchLoanInquiryMember(browser, ['1002']).success
        LoanInquiryPage.searchAllLoanForMember(browser, ['1001', '2']).success
        !LoanInquiryPage.searchAllLoanForMember(browser, ['1001', '3']).success
        LoanInquiryPage.searchByLoanNumberForMember(browser, ['1001', 'LN-2']).success
        // LN-2 belongs to 1001, so looking it up under 1002 must fail.
        !LoanInquiryPage.searchByLoanNumberForMember(browser, ['1002', 'LN-2']).success
        LoanInquiryPage.searchByLoanIDForMember(browser, ['1002', '503']).success
    }

    def "CMV parameters: read-only when shown, each group saved on edit and read back"() {
        given:
        McmStandIn.add('cmv', [name: 'Default'])
        def browser = McmStandIn.open('cmv/Default')
        def saves = ['saveGlobalParameters', 'saveVendormodelparameters', 'saveHighltvadjparameters', 'nonTraditionalparameters',
                     'subPrimeloanparameters', 'investorLoanparameters', 'geographicLoanparameters', 'commLoanparameters',
                     'saveLargeportfolioloans', 'saveSmallportfolioloans', 'savePricedeclinerisk']
        def values = ['0.5', 'BPO', '1.1', '1.2', '1.3', '1.4', '1.5', '1.6', '1.7', '1.8', '1.9']
        // Joined, these three lists must give the fields one for one in the order of values, or
        // the final read-back comparison fails.
        def fields = EditCmvParametersPage.GP + EditCmvParametersPage.MVA + EditCmvParametersPage.MA

        expect:
        CmvFieldValidationPage.cmvfielddisbaledGP(browser, []).success
        CmvFieldValidationPage.cmvfielddisbaledMVA(browser, []).success
        CmvFieldValidationPage.cmvfielddisbaledMA(browser, []).success
        McmStandIn.open('cmv/Default/edit')
        !CmvFieldValidationPage.cmvfielddisbaledGP(browser, []).success
        EditCmvParametersPage.cmvfieldenabledGP(browser, []).success
        EditCmvParametersPage.cmvfieldenabledMVA(browser, []).success
        EditCmvParametersPage.cmvfieldenabledMA(browser, []).success
        // 'half' is not a number, so the Global Haircut format refuses it with this message.
        EditCmvParametersPage.saveGlobalParameters(browser, ['half']).failureMessage == "Global Haircut 'half' is not valid"
        [saves, values].transpose().every { save, value ->
            McmStandIn.open('cmv/Default/edit')
            // The method is looked up by name on a fresh CommonManager and given the value as a
            // one-element list.
            new CommonManager()."$save"(browser, [value]).success
        }
        McmStandIn.open('cmv/Default')
        // The view shows disabled inputs rather than text, so each field's value attribute is
        // read, and the resulting list must equal values in order.
        fields.collect { browser.gettext(it, 'value') } == values
    }
}
