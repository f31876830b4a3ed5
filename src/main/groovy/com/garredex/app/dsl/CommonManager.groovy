/*
 * Maps step names to browser actions so that callers can run a step by name on a `CommonManager`
 * instance. Every entry is a closure property that takes a `browser` and a `params` object and
 * forwards both, unchanged, to one static method on a page class. The closure returns whatever
 * that method returns. The manager keeps no state of its own and adds no checks, so a null
 * `params` or an exception raised by a page method reaches the caller untouched. Each closure is
 * independent, so the code imposes no call order beyond what the page methods expect of the
 * browser's current screen.
 */
package com.garredex.app.dsl

import com.mcm.app.pom.AddCustodiansPage
import com.mcm.app.pom.AddEventPage
import com.mcm.app.pom.AddGlobalCustodianContactPage.AddGlobalCustodianContactForm
import com.mcm.app.pom.AddGlobalServicerPage
import com.mcm.app.pom.AddMERSAffiliatedMembersPage
import com.mcm.app.pom.AddMemberCustodiansPage
import com.mcm.app.pom.AddlhfsmemberPage
import com.mcm.app.pom.AllReportsPage
import com.mcm.app.pom.CmvFieldValidationPage
import com.mcm.app.pom.CreateReportsPage
import com.mcm.app.pom.CyclesetupAddPage
import com.mcm.app.pom.EditCmvParametersPage
import com.mcm.app.pom.EditFileLoadDataListPage
import com.mcm.app.pom.EditGlobalServicerPage
import com.mcm.app.pom.EditLHFSMemberProfilePage
import com.mcm.app.pom.EditMERSAffiliatedMembers
import com.mcm.app.pom.EditMemberprofilePage
import com.mcm.app.pom.EditReportPage
import com.mcm.app.pom.EventIdListpage
import com.mcm.app.pom.GlobalCustodianContactPage
import com.mcm.app.pom.GlobalCustodiansPage
import com.mcm.app.pom.GlobalServicerPage
import com.mcm.app.pom.LHFSMemberProfilePage
import com.mcm.app.pom.LoadFileDataListPage
import com.mcm.app.pom.LoanInquiryPage
import com.mcm.app.pom.MERSAffiliatedMembersPage
import com.mcm.app.pom.ManageReportsPage
import com.mcm.app.pom.MemberCustodiansListPage
import com.mcm.app.pom.MemberMergerListPage
import com.mcm.app.pom.MemberProfilePage
import com.mcm.app.pom.MersMemberEtaPage
import com.mcm.app.pom.OktaHomePage
import com.mcm.app.pom.SAPBusinessObjects
import com.mcm.app.pom.SAPCentralManagementConsolePage
import com.mcm.app.pom.ViewEventPage
import com.mcm.app.pom.ViewGlobalCustodianContactPage
import com.mcm.app.pom.ViewLHFSMemberProfilePage
import com.mcm.app.pom.ViewMERSAffiliatedMembers
import com.mcm.app.pom.ViewMemberprofilePage
import com.mcm.app.pom.ViewReportPage
import com.garredex.app.pages.cm.Dbconnection
import com.garredex.app.pages.cm.SearchApplicationPage

/**
 * The class has no constructor logic, and each `def` field is a Groovy property holding a closure.
 * Because of that, `manager.selectMember(browser, params)` invokes the closure as if it were a
 * method, and `manager.selectMember` alone yields the closure object, which a caller can store or
 * reassign.
 */
class CommonManager{

	/**
	 * The first two entries delegate to `SearchApplicationPage`, and the third to `Dbconnection`.
	 * The property name is the only thing that tells the three apart.
	 */
	def appValidation = { browser, params -> SearchApplicationPage.appValidation(browser, params) }
	def appValidationnew = { browser, params -> SearchApplicationPage.appValidationnew(browser, params) }
	/**
	 * Despite its name matching the two lines above, this entry calls `Dbconnection` rather than
	 * `SearchApplicationPage`, so its behaviour comes from a different class.
	 */
	def appValidationnew2= { browser, params -> Dbconnection.appValidationnew2(browser, params) }
    
	/**
	 * This group mostly targets `MemberProfilePage`, with each property name equal to the static
	 * method it calls. Renaming a property breaks callers that use the old name, even though the
	 * page method stays the same.
	 */
	def selectMember={ browser, params -> MemberProfilePage.selectMember(browser, params) }
	def editMember= { browser, params -> MemberProfilePage.editMember(browser, params) }
	def selectStatus = { browser, params -> MemberProfilePage.selectStatus(browser, params) }
	/**
	 * `verifystatus` (lower-case s) and `verifyStatus` further down are separate properties,
	 * because Groovy property names are case-sensitive. This one goes to `MemberProfilePage`, and
	 * the other goes to `ViewEventPage`.
	 */
	def verifystatus= { browser, params -> MemberProfilePage.verifystatus(browser, params) }
	def selectActive = { browser, params -> MemberProfilePage.selectActive(browser, params) }
	def selectInactive={ browser, params -> MemberProfilePage.selectInactive(browser, params) }
	def selectMemberDD = { browser, params -> MemberProfilePage.selectMemberDD(browser, params) }
	/**
	 * The `AllReportsPage` entries are spread through the class rather than grouped, so
	 * `searchEnabled` near the end also belongs to this page.
	 */
	def validateFields = { browser, params -> AllReportsPage.validateFields(browser, params) }
	def filterReports = { browser, params -> AllReportsPage.filterReports(browser, params) }
	/**
	 * These entries call `EditMemberprofilePage`, the imported class with a lower-case "p" in
	 * "profile".
	 */
	def nontoDeliver = { browser, params -> EditMemberprofilePage.nontoDeliver(browser, params) }
	def navigateToBO = { browser, params -> AllReportsPage.navigateToBO(browser, params) }
	def filterEvent = { browser, params -> ViewEventPage.filterEvent(browser, params) }
	def deltoNonDeliver = { browser, params -> EditMemberprofilePage.deltoNonDeliver(browser, params) }
	def clickAttachments = { browser, params -> EditMemberprofilePage.clickAttachments(browser, params) }
	def reportingDesignation = { browser, params -> EditMemberprofilePage.reportingDesignation(browser, params) }
	def confirmokClick = { browser, params -> EditMemberprofilePage.confirmokClick(browser, params) }
	def enterData = { browser, params -> EditMemberprofilePage.enterData(browser, params) }
	def collateralAssetMgr= { browser, params -> EditMemberprofilePage.collateralAssetMgr(browser, params) }
	def collateralAssetMgr1= { browser, params -> EditMemberprofilePage.collateralAssetMgr1(browser, params) }
	def verifyEditClose = { browser, params -> ViewMemberprofilePage.verifyEditClose(browser, params) }
	def selectActiveMember= { browser, params -> MemberProfilePage.selectActiveMember(browser, params) }
	def marginsData = { browser, params -> EditMemberprofilePage.marginsData(browser, params) }
	def marginCQR = { browser, params -> EditMemberprofilePage.marginCQR(browser, params) }
	def mcuReportingFrequency = { browser, params -> EditMemberprofilePage.mcuReportingFrequency(browser, params) }
	def collateraltypeAddrow = { browser, params -> EditMemberprofilePage.collateraltypeAddrow(browser, params) }
	/**
	 * The three merge entries and `test` all route to `MemberMergerListPage`. They differ only by
	 * the static method each one names.
	 */
	def memberMerge = { browser, params -> MemberMergerListPage.memberMerge(browser, params) }
	def memberMerge2 = { browser, params -> MemberMergerListPage.memberMerge2(browser, params) }
	def memberMerge3 = { browser, params -> MemberMergerListPage.memberMerge3(browser, params) }
	def test = { browser, params -> MemberMergerListPage.test(browser, params) }
	def vaLhfsfieldsfunc= { browser, params -> AddlhfsmemberPage.vaLhfsfieldsfunc(browser, params) }
	/**
	 * Here the property name and the target method name differ: `ddLHFS` calls `dropdownLHFS` and
	 * `ddLHFSgrid` calls `dropdownLHFSgrid`. Searching callers by the page method name will not
	 * find the property.
	 */
	def ddLHFS = { browser, params -> AddlhfsmemberPage.dropdownLHFS(browser, params) }
	def ddLHFSgrid = { browser, params -> EditLHFSMemberProfilePage.dropdownLHFSgrid(browser, params) }
	def ddLHFSgridview = { browser, params -> ViewLHFSMemberProfilePage.ddLHFSgridview(browser, params) }
	def searchLHFSfunc = { browser, params -> LHFSMemberProfilePage.searchLHFSfunc(browser, params) }
	/**
	 * These entries call `ViewEventPage`, alongside the earlier `filterEvent` entry.
	 * `verifyStatus` here is not the same property as `verifystatus` on `MemberProfilePage`.
	 */
	def verifyStatus = { browser, params -> ViewEventPage.verifyStatus(browser, params) }
	def verifyUser = { browser, params -> ViewEventPage.verifyUser(browser, params) }
	def verifyMemberid = { browser, params -> ViewEventPage.verifyMemberid(browser, params) }
	def filterEventdate = { browser, params -> ViewEventPage.filterEventdate(browser, params) }
	/**
	 * Every `AddEventPage` step is grouped here, covering save, delete and cancel messages as well
	 * as the field validations. Each closure passes `params` through without reading it.
	 */
	def	verifySavemessage = { browser, params -> AddEventPage.verifySavemessage(browser, params) }
	def verifyEvent = { browser, params -> AddEventPage.verifyEvent(browser, params) }
	def editEvent = { browser, params -> AddEventPage.editEvent(browser, params) }
	def checkReport = { browser, params -> AddEventPage.checkReport(browser, params) }
	def checkGroup = { browser, params -> AddEventPage.checkGroup(browser, params) }
	def selectAddEvent = { browser, params -> AddEventPage.selectAddEvent(browser, params) }
	def checkLbc = { browser, params -> AddEventPage.checkLbc(browser, params) }
	def validaterpmgFields= { browser, params -> AddEventPage.validaterpmgFields(browser, params) }
	def verifyrtgmValidation = { browser, params -> AddEventPage.verifyrtgmValidation(browser, params) }
	def validateTransMembField = { browser, params -> AddEventPage.validateTransMembField(browser, params) }
	def validatemgrpFields= { browser, params -> AddEventPage.validatemgrpFields(browser, params) }
	def validateMembTransField = { browser, params -> AddEventPage.validateMembTransField(browser, params) }
	def verifyDeletemessage= { browser, params -> AddEventPage.verifyDeletemessage(browser, params) }
	def verifyCancelmessage= { browser, params -> AddEventPage.verifyCancelmessage(browser, params) }
	/**
	 * These are the `CyclesetupAddPage` entries. `verifycycleList`, a few lines below, also
	 * belongs to this page.
	 */
	def selectEvent= { browser, params -> CyclesetupAddPage.selectEvent(browser, params) }
	def editCycelsetup= { browser, params -> CyclesetupAddPage.editCycelsetup(browser, params) }
	def checkFields= { browser, params -> CyclesetupAddPage.checkFields(browser, params) }
	def validatecyclesetupField= { browser, params -> CyclesetupAddPage.validatecyclesetupField(browser, params) }
	def validateMonthDisabled= { browser, params -> CyclesetupAddPage.validateMonthDisabled(browser, params) }
	def validateMonthEnabled= { browser, params -> CyclesetupAddPage.validateMonthEnabled(browser, params) }
	/**
	 * The property names differ from the targets here: `verifyManageReportsFields` calls
	 * `valManageReportsFields`, and `searchReport` calls `searchReportName`.
	 */
	def verifyManageReportsFields = { browser, params -> ManageReportsPage.valManageReportsFields(browser, params) }
	def searchReport = { browser, params -> ManageReportsPage.searchReportName(browser, params) }
	/**
	 * Both `ManageReportsPage` and `MERSAffiliatedMembersPage` have a static `searchClear`. This
	 * entry keeps that name for the reports page, so the MERS one is exposed as `mersSearchClear`.
	 */
	def searchClear= { browser, params -> ManageReportsPage.searchClear(browser, params) }
	def verifycycleList = { browser, params -> CyclesetupAddPage.verifycycleList(browser, params) }
	/**
	 * For reports, the `verify...` properties call `val...` methods, and `editReportsFields` calls
	 * `editReportFields` (singular "Report"). Caller-facing and page-facing names must be matched
	 * one by one.
	 */
	def verifyCreateReportsFields = { browser, params -> CreateReportsPage.valCreateReportsFields(browser, params) }
	def verifyBOFields = { browser, params -> CreateReportsPage.valBOFields(browser, params) }
	def verifyEditReportsFields = { browser, params -> EditReportPage.valEditReportsFields(browser, params) }
	def verifyViewReportsFields = { browser, params -> ViewReportPage.valViewReportsFields(browser, params) }
	def editReportsFields = { browser, params -> EditReportPage.editReportFields(browser, params) }
	/**
	 * The MERS affiliated member entries span a list page, an add page, a view page and an edit
	 * page. Each page class is named directly, so the page chosen for a step is fixed here rather
	 * than by `params`.
	 */
	def verifyMERSAffiliatedMembersFields = { browser, params -> MERSAffiliatedMembersPage.valMERSAffiliatedMembersFields(browser, params) }
	def verifyAddMERSAffiliatedMembersFields = { browser, params -> AddMERSAffiliatedMembersPage.valAddMERSAffiliatedMemberFields(browser, params) }
	/**
	 * This property is prefixed with `mers` because `searchClear` is already taken by the
	 * `ManageReportsPage` entry above.
	 */
	def mersSearchClear = { browser, params -> MERSAffiliatedMembersPage.searchClear(browser, params) }
	def searchMERSAffiliatedMember = { browser, params -> MERSAffiliatedMembersPage.searchMERSAffiliatedMember(browser, params) }
	def viewMERSAffiliatedMemberFields = { browser, params -> ViewMERSAffiliatedMembers.valViewMERSAffiliatedMemberFields(browser, params) }
	def verifyEditMERSAffiliatedMemberFields = { browser, params -> EditMERSAffiliatedMembers.valEditMERSAffiliatedMemberFields(browser, params) }
	def editMERSAffiliatedMemberFields = { browser, params -> EditMERSAffiliatedMembers.editMERSAffiliatedMemberFields(browser, params) }
	/**
	 * The loan inquiry searches map to methods ending in `ForMember`: `searchByLoanNumber` calls
	 * `searchByLoanNumberForMember`, and `searchByLoanID` calls `searchByLoanIDForMember`.
	 */
	def verifyLoanInquiryFields = { browser, params -> LoanInquiryPage.valLoanInquiryFields(browser, params) }
	def searchLoanInquiryMember = { browser, params -> LoanInquiryPage.searchLoanInquiryMember(browser, params) }
	def searchAllLoanForMember = { browser, params -> LoanInquiryPage.searchAllLoanForMember(browser, params) }
	def searchByLoanNumber = { browser, params -> LoanInquiryPage.searchByLoanNumberForMember(browser, params) }
	def searchByLoanID = { browser, params -> LoanInquiryPage.searchByLoanIDForMember(browser, params) }
	/**
	 * Two page classes are involved here. `SAPBusinessObjects` provides the field and login
	 * checks, and `SAPCentralManagementConsolePage` provides folder navigation and report search.
	 */
	def valSAPBOFields = { browser, params -> SAPBusinessObjects.valSAPBOFields(browser, params) }
	def valSAPBOLogin = { browser, params -> SAPBusinessObjects.valSAPBOLogin(browser, params) }
	def navigateFolders = { browser, params -> SAPCentralManagementConsolePage.navigateFolders(browser, params) }
	def searchCMCReport = { browser, params -> SAPCentralManagementConsolePage.searchCMCReport(browser, params) }
	/**
	 * The `cmvfielddisbaled...` entries go to `CmvFieldValidationPage`. The matching
	 * `cmvfieldenabled...` entries below go to `EditCmvParametersPage`, so the disabled and
	 * enabled checks for one suffix live on different classes.
	 */
	def cmvfielddisbaledGP= { browser, params -> CmvFieldValidationPage.cmvfielddisbaledGP(browser, params) }
	def cmvfielddisbaledMVA= { browser, params -> CmvFieldValidationPage.cmvfielddisbaledMVA(browser, params) }
	def cmvfielddisbaledMA= { browser, params -> CmvFieldValidationPage.cmvfielddisbaledMA(browser, params) }
	/**
	 * From here down to `savePricedeclinerisk`, every entry targets `EditCmvParametersPage`. Each
	 * covers one parameter group, named by the suffix or the words after `save`.
	 */
	def cmvfieldenabledGP= { browser, params -> EditCmvParametersPage.cmvfieldenabledGP(browser, params) }
	def cmvfieldenabledMVA= { browser, params -> EditCmvParametersPage.cmvfieldenabledMVA(browser, params) }
	def cmvfieldenabledMA= { browser, params -> EditCmvParametersPage.cmvfieldenabledMA(browser, params) }
	def saveGlobalParameters= { browser, params -> EditCmvParametersPage.saveGlobalParameters(browser, params) }
	def saveVendormodelparameters= { browser, params -> EditCmvParametersPage.saveVendormodelparameters(browser, params) }
	def saveHighltvadjparameters= { browser, params -> EditCmvParametersPage.saveHighltvadjparameters(browser, params) }
	def nonTraditionalparameters= { browser, params -> EditCmvParametersPage.nonTraditionalparameters(browser, params) }
	def subPrimeloanparameters= { browser, params -> EditCmvParametersPage.subPrimeloanparameters(browser, params) }
	def investorLoanparameters= { browser, params -> EditCmvParametersPage.investorLoanparameters(browser, params) }
	def commLoanparameters= { browser, params -> EditCmvParametersPage.commLoanparameters(browser, params) }
	def geographicLoanparameters= { browser, params -> EditCmvParametersPage.geographicLoanparameters(browser, params) }
	/**
	 * The portfolio-size and price-decline entries keep the `save` prefix used by the earlier
	 * parameter groups.
	 */
	def saveLargeportfolioloans= { browser, params -> EditCmvParametersPage.saveLargeportfolioloans(browser, params) }
	def saveSmallportfolioloans= { browser, params -> EditCmvParametersPage.saveSmallportfolioloans(browser, params) }
	def savePricedeclinerisk= { browser, params -> EditCmvParametersPage.savePricedeclinerisk(browser, params) }
	/**
	 * This is the last `AllReportsPage` entry. It comes after the `EditCmvParametersPage` block,
	 * although the page belongs with the report entries above.
	 */
	def searchEnabled= { browser, params -> AllReportsPage.searchEnabled(browser, params) }
	
	/**
	 * Servicer add, select and edit are split across `AddGlobalServicerPage`, `GlobalServicerPage`
	 * and `EditGlobalServicerPage`. The caller runs them in the order the screens require.
	 */
	def enterServicerdetails = { browser, params -> AddGlobalServicerPage.enterServicerdetails(browser, params) }
	def selectServicer = { browser, params -> GlobalServicerPage.selectServicer(browser, params) }
	/**
	 * `OktaHomePage` supplies both the app launch click and the tab switch. These are separate
	 * closures, so a caller that needs both must invoke both.
	 */
	def clickAppButton = { browser, params -> OktaHomePage.clickAppButton(browser, params) }
	def switchTab = { browser, params -> OktaHomePage.switchTab(browser, params) }
	/**
	 * This entry routes to `EventIdListpage`, a class distinct from the `ViewEventPage` entries
	 * that filter events.
	 */
	def filterEventId = { browser, params -> EventIdListpage.filterEventId(browser, params) }
	def editServicer = { browser, params -> EditGlobalServicerPage.editServicer(browser, params) }
	/**
	 * Custodian popup checks go to `AddCustodiansPage`, while success messages and list operations
	 * go to `GlobalCustodiansPage`. `addCustodianRating`, further down, also uses
	 * `AddCustodiansPage`.
	 */
	def verifyPopupMessage = { browser, params -> AddCustodiansPage.verifyPopupMessage(browser, params) }
	def verifyCancelPopupMessage = { browser, params -> AddCustodiansPage.verifyCancelPopupMessage(browser, params) }
	/**
	 * `verifySuccessMessage` and `verifyUpdateSuccessMessage` are separate static methods on
	 * `GlobalCustodiansPage`, so adds and updates are checked by different steps.
	 */
	def verifySuccessMessage = { browser, params -> GlobalCustodiansPage.verifySuccessMessage(browser, params) }
	def verifyUpdateSuccessMessage = { browser, params -> GlobalCustodiansPage.verifyUpdateSuccessMessage(browser, params) }
	def verifyAddedCustodianInList = { browser, params -> GlobalCustodiansPage.verifyAddedCustodianInList(browser, params) }
	def selectCustodian = { browser, params -> GlobalCustodiansPage.selectCustodian(browser, params) }
	def deleteCustodian = { browser, params -> GlobalCustodiansPage.deleteCustodian(browser, params) }
	def verifyDeleteCustodianSuccessMessage = { browser, params -> GlobalCustodiansPage.verifyDeleteCustodianSuccessMessage(browser, params) }
	/**
	 * The custodian contact list steps all target `GlobalCustodianContactPage`. This group
	 * separates selecting a contact, selecting it for edit and selecting it for view into three
	 * calls.
	 */
	def selectCustodianToAddMembers = { browser, params -> GlobalCustodianContactPage.selectCustodianToAddMembers(browser, params) }
	/**
	 * `AddGlobalCustodianContactForm` is a nested class of `AddGlobalCustodianContactPage`,
	 * imported by its dotted name. Its static method is called directly, not through the outer
	 * page.
	 */
	def verifyConfirmSavePopup = { browser, params -> AddGlobalCustodianContactForm.verifyConfirmSavePopup(browser, params) }
	def verifyCustodianUpdateSuccessMsg = { browser, params -> GlobalCustodianContactPage.verifyCustodianUpdateSuccessMsg(browser, params) }
	def deleteCustodianContact = { browser, params -> GlobalCustodianContactPage.deleteCustodianContact(browser, params) }
	def verifyCustodianContactDeleteSuccessMsg = { browser, params -> GlobalCustodianContactPage.verifyCustodianContactDeleteSuccessMsg(browser, params) }
	def selectCustodianContact = { browser, params -> GlobalCustodianContactPage.selectCustodianContact(browser, params) }
	def selectCustodianContactToEdit = { browser, params -> GlobalCustodianContactPage.selectCustodianContactToEdit(browser, params) }
	def selectCustodianContactToView = { browser, params -> GlobalCustodianContactPage.selectCustodianContactToView(browser, params) }
	/**
	 * The view check is the only entry on `ViewGlobalCustodianContactPage`.
	 */
	def verifyViewPage = { browser, params -> ViewGlobalCustodianContactPage.verifyViewPage(browser, params) }
	/**
	 * Member custodian steps use `MemberCustodiansListPage` for select, edit and delete, and
	 * `AddMemberCustodiansPage` for entering details. `selectCustodianToEdit` here is not the
	 * `selectCustodianContactToEdit` entry above.
	 */
	def selectMemberCustodians = { browser, params -> MemberCustodiansListPage.selectMemberCustodians(browser, params) }
	def enterMemberCustodianDetails = { browser, params -> AddMemberCustodiansPage.enterMemberCustodianDetails(browser, params) }
	def selectCustodianToEdit = { browser, params -> MemberCustodiansListPage.selectCustodianToEdit(browser, params) }
	def deleteMemberCustodian = { browser, params -> MemberCustodiansListPage.deleteMemberCustodian(browser, params) }
	def addCustodianRating = { browser, params -> AddCustodiansPage.addCustodianRating(browser, params) }
	/**
	 * Both `MersMemberEtaPage` entries are here: one selects a member and one selects a member for
	 * editing.
	 */
	def selectMersMember = { browser, params -> MersMemberEtaPage.selectMersMember(browser, params) }
	/**
	 * `selectFileTypeAndUpload` and `uploadFile` both call `LoadFileDataListPage`, so upload can
	 * run as one combined step or on its own.
	 */
	def selectFileTypeAndUpload = { browser, params -> LoadFileDataListPage.selectFileTypeAndUpload(browser, params) }
	def selectMersMemberToEdit = { browser, params -> MersMemberEtaPage.selectMersMemberToEdit(browser, params) }
	/**
	 * Choosing a file type for an existing entry goes through `EditFileLoadDataListPage`, not the
	 * load list page used for new uploads.
	 */
	def selectFileType = { browser, params -> EditFileLoadDataListPage.selectFileType(browser, params) }
	def uploadFile = { browser, params -> LoadFileDataListPage.uploadFile(browser, params) }
	/**
	 * These two error checks are separate `LoadFileDataListPage` methods. One targets the
	 * effective date field only, and the other covers every field error, so a caller picks the
	 * scope by choosing the property.
	 */
	def verifyEffectiveDateFieldError = { browser, params -> LoadFileDataListPage.verifyEffectiveDateFieldError(browser, params) }
	def verifyAllFieldErrors = { browser, params -> LoadFileDataListPage.verifyAllFieldErrors(browser, params) }
}
