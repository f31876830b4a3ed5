/*
 * Keeps a static registry of page entries, each holding a lookup key, a page name and a fully
 * qualified class name string, and works out which registered page the browser is showing.
 * getCurrentPageKey reads the browser title and rewrites known titles into registry page names.
 * Where one title covers two pages, it also checks page text through browser.gettext. It then
 * hands the name to findKeyByPageName, which returns the matching key; getPageDefEntry gives
 * callers the whole entry for that key. The registry is filled once in the static initializer and
 * shared by every caller, and all lookups are case-insensitive linear scans that return the first
 * match or null. The private identify helpers build page names from header text and from the file
 * name of the logo image.
 */
package com.garredex.common.pages

public class PageDefs {
	
	// a list of PageDefEntry objects
	private static List<PageDefEntry> pageDefEntries = new ArrayList<PageDefEntry>()

	// The report server's log-on page is titled by its URL, which the BO_URL setting gives.
	private static final String BO_URL = new Properties().with { props ->
		new File('configuration/Application_config.properties').withInputStream { props.load(it) }
		props.BO_URL
	}
	
	static{
		// Each entry is (key, name, class name). The name is what getCurrentPageKey must produce
		// for a title. For example, the title "Login" stays "Login" and resolves to key 'login'.
		// Class names are kept as strings and are not loaded here.
		pageDefEntries.add(new PageDefEntry('oktaLogin','OktaLogin','com.mcm.app.pom.OktaLoginPage'))
		pageDefEntries.add(new PageDefEntry('oktaHome','OktaHome','com.mcm.app.pom.OktaHomePage'))
		pageDefEntries.add(new PageDefEntry('client','Client','com.aam.pages.ClientPage'))
		pageDefEntries.add(new PageDefEntry('editClient','EditClient','com.aam.pages.EditClientPage'))
		pageDefEntries.add(new PageDefEntry('user','User','com.aam.pages.UserPage'))
		pageDefEntries.add(new PageDefEntry('editUser','EditUser','com.aam.pages.EditUserPage'))
		pageDefEntries.add(new PageDefEntry('addUser','AddUser','com.aam.pages.AddUserPage'))
		
		pageDefEntries.add(new PageDefEntry('login','Login','com.mcm.app.pom.LoginPage'))
		// The home entry's name is 'dashboard', not 'Home', because getCurrentPageKey rewrites the
		// home page title to "dashboard"; the key a caller gets back is still 'home'.
		pageDefEntries.add(new PageDefEntry('home','dashboard','com.mcm.app.pom.HomePage'))
		pageDefEntries.add(new PageDefEntry('memberProfile','MemberProfile','com.mcm.app.pom.MemberProfilePage'))
		// The name keeps the "Page" suffix, so the title rewrite must produce exactly
		// "LHFSMemberProfilePage" (in any case) for this key to be found.
		pageDefEntries.add(new PageDefEntry('lhfsMemberProfile','LHFSMemberProfilePage','com.mcm.app.pom.LHFSMemberProfilePage'))
		pageDefEntries.add(new PageDefEntry('addLHFSMember','AddLHFSMember','com.mcm.app.pom.AddlhfsmemberPage'))
		pageDefEntries.add(new PageDefEntry('editlhfsMemberProfile','EditLHFSMemberProfile','com.mcm.app.pom.EditLHFSMemberProfilePage'))
		pageDefEntries.add(new PageDefEntry('viewlhfsMemberProfile','ViewLHFSMemberProfile','com.mcm.app.pom.ViewLHFSMemberProfilePage'))
		pageDefEntries.add(new PageDefEntry('allReports','AllReports','com.mcm.app.pom.AllReportsPage'))
		pageDefEntries.add(new PageDefEntry('editMember','EditMember','com.mcm.app.pom.EditMemberprofilePage'))
		pageDefEntries.add(new PageDefEntry('viewMember','ViewMember','com.mcm.app.pom.ViewMemberprofilePage'))
		pageDefEntries.add(new PageDefEntry('manageAttachments', 'ManageAttachments','com.mcm.app.pom.ManageAttachmentsPage'))
		// The title rewrite produces "memberMergerList" with a lowercase first letter; it still
		// matches this name because the name lookup ignores case.
		pageDefEntries.add(new PageDefEntry('memberMergerList','MemberMergerList','com.mcm.app.pom.MemberMergerListPage'))
		pageDefEntries.add(new PageDefEntry('viewEvent','ViewEvent','com.mcm.app.pom.ViewEventPage'))
		// The key is 'eventSchedule' but the class string names an add-event page.
		// getCurrentPageKey sets the name "eventSchedule", which matches 'EventSchedule' ignoring
		// case.
		pageDefEntries.add(new PageDefEntry('eventSchedule','EventSchedule','com.mcm.app.pom.AddEventPage'))
		pageDefEntries.add(new PageDefEntry('cycleSetup','CycleSetup','com.mcm.app.pom.CyclesetupAddPage'))
		pageDefEntries.add(new PageDefEntry('reportManager','ReportManager','com.mcm.app.pom.ManagerReportsPage'))
		pageDefEntries.add(new PageDefEntry('createReport','CreateMcmReports','com.mcm.app.pom.CreateReportsPage'))
		pageDefEntries.add(new PageDefEntry('editReport','EditMcmReports','com.mcm.app.pom.EditReportPage'))
		pageDefEntries.add( new PageDefEntry('viewReport','ViewMcmReports','com.mcm.app.pom.ViewReportPage'))
		pageDefEntries.add(new PageDefEntry('mersAffiliatedMembers','MERSAffiliatedMembers','com.mcm.app.pom.MERSAffiliatedMembersPage'))
		pageDefEntries.add(new PageDefEntry( 'addMERSAffiliatedMembers','AddMERSAffiliatedMembers', 'com.mcm.app.pom.AddMERSAffiliatedMembersPage'))
		pageDefEntries.add(new PageDefEntry( 'viewMERSAffiliatedMembers', 'ViewMERSAffiliatedMembers', 'com.mcm.app.pom.ViewMERSAffiliatedMembers'))
		pageDefEntries.add(new PageDefEntry( 'editMERSAffiliatedMembers','EditMERSAffiliatedMembers','com.mcm.app.pom.EditMERSAffiliatedMembers'))
		pageDefEntries.add(new PageDefEntry( 'mersMemberEta','MersMemberEta','com.mcm.app.pom.MersMemberEtaPage'))
		pageDefEntries.add(new PageDefEntry('addMersMemberEta', 'AddMersMemberEta', 'com.mcm.app.pom.AddMersMemberEtaPage'))
		pageDefEntries.add(new PageDefEntry('editMersMemberEta','EditMersMemberEta','com.mcm.app.pom.EditMersMemberEtaPage'))
		pageDefEntries.add(new PageDefEntry('viewMersMemberEta','ViewMersMemberEta','com.mcm.app.pom.ViewMersMemberEtaPage'))
		pageDefEntries.add(new PageDefEntry('loanInquiry','LoanInquiry','com.mcm.app.pom.LoanInquiryPage'))
		pageDefEntries.add(new PageDefEntry('sapBusinessObjects','SAPBusinessObjects','com.mcm.app.pom.SAPBusinessObjects'))
		pageDefEntries.add(new PageDefEntry('sapBOCentralManagementConsole','CentralManagementConsole','com.mcm.app.pom.SAPCentralManagementConsolePage'))
		pageDefEntries.add(new PageDefEntry('globalServicer','GlobalServicer','com.mcm.app.pom.GlobalServicerPage'))
		pageDefEntries.add(new PageDefEntry('addglobalServicer','AddGlobalServicer','com.mcm.app.pom.AddGlobalServicerPage'))
		pageDefEntries.add(new PageDefEntry('cmvParameters','CmvParameters','com.mcm.app.pom.CmvFieldValidationPage'))
		pageDefEntries.add(new PageDefEntry('cmveditParameters','CmveditParameters','com.mcm.app.pom.EditCmvParametersPage'))
		pageDefEntries.add(new PageDefEntry('editservicer','EditGlobalServicer','com.mcm.app.pom.EditGlobalServicerPage'))
		pageDefEntries.add(new PageDefEntry('eventidList','EventidList','com.mcm.app.pom.EventIdListpage'))
		pageDefEntries.add(new PageDefEntry('eventidAdd','EventidAdd','com.mcm.app.pom.EventIdAddPage'))
		pageDefEntries.add(new PageDefEntry('globalCustodians','GlobalCustodians','com.mcm.app.pom.GlobalCustodiansPage'))
		pageDefEntries.add(new PageDefEntry('addCustodians','AddCustodians','com.mcm.app.pom.AddCustodiansPage'))
		pageDefEntries.add(new PageDefEntry('editCustodians','EditCustodians','com.mcm.app.pom.EditCustodiansPage'))
		pageDefEntries.add(new PageDefEntry('globalCustodianContact','GlobalCustodianContact','com.mcm.app.pom.GlobalCustodianContactPage'))
		pageDefEntries.add(new PageDefEntry('addGlobalCustodianContact','AddGlobalCustodianContact','com.mcm.app.pom.AddGlobalCustodianContactPage'))
		pageDefEntries.add(new PageDefEntry('editGlobalCustodianContact','EditGlobalCustodianContact','com.mcm.app.pom.EditGlobalCustodianContactPage'))
		pageDefEntries.add(new PageDefEntry('viewGlobalCustodianContact','ViewGlobalCustodianContact','com.mcm.app.pom.ViewGlobalCustodianContactPage'))
		pageDefEntries.add(new PageDefEntry('memberCustodiansList','MemberCustodiansList','com.mcm.app.pom.MemberCustodiansListPage'))
		pageDefEntries.add(new PageDefEntry('addMemberCustodians','AddMemberCustodians','com.mcm.app.pom.AddMemberCustodiansPage'))
		pageDefEntries.add(new PageDefEntry('editMemberCustodians','EditMemberCustodians','com.mcm.app.pom.EditMemberCustodiansPage'))
		pageDefEntries.add(new PageDefEntry('loadFileDataList','LoadFileDataList','com.mcm.app.pom.LoadFileDataListPage'))
		pageDefEntries.add(new PageDefEntry('editFileLoadDataList','EditFileLoadDataList','com.mcm.app.pom.EditFileLoadDataListPage'))
	}

	// maps the browser's page title to a page name, then looks up the key of that page
	public static Object getCurrentPageKey(def browser){
		// The whole resolution sits in one try. A null title reaches equalsIgnoreCase and throws,
		// and so does any failing gettext call; the catch below turns both into a null result.
		try{
			def pageName = null

			// Only the window title drives the mapping, except for the report and event cases
			// below that also read page text.
			pageName = browser.getTitle()
			// These checks are separate ifs, not an else-if chain, so each test sees the value
			// left by the ones before it. A title that no check matches passes through unchanged.
			// It still resolves when it equals an entry name ignoring case: a title "User" reaches
			// entry 'user' with no rewrite.
			if(pageName.equalsIgnoreCase("acmebank - Sign In")) 					pageName="OktaLogin"
            if(pageName.equalsIgnoreCase("acmebank - My Applications")) 	        pageName="OktaHome"
			if(pageName.equalsIgnoreCase("Login")) 								pageName="Login"
			if(pageName.equalsIgnoreCase("ACMEBANK")) 							pageName="dashboard" 
        	if(pageName.equalsIgnoreCase("Member Profile")) 					pageName="MemberProfile"
			if(pageName.equalsIgnoreCase("Edit Member")) 						pageName="EditMember"
			if(pageName.equalsIgnoreCase("View Member")) 						pageName="ViewMember"
			if(pageName.equalsIgnoreCase("Manage Attachments")) 				pageName="ManageAttachments"
			if(pageName.equalsIgnoreCase("Member Merge List")) 					pageName="memberMergerList"
			if(pageName.equalsIgnoreCase("LHFS Member Profile")) 				pageName="LHFSMemberProfilePage"
			if(pageName.equalsIgnoreCase("Edit LHFS Member")) 					pageName="EditLHFSMemberProfile"
			if(pageName.equalsIgnoreCase("View LHFS Member")) 					pageName="ViewLHFSMemberProfile"
			if(pageName.equalsIgnoreCase("Add LHFS Member")) 					pageName="AddLHFSMember"
			
			
					
			// Two report pages share the title "Mcm Reports List", so the breadcrumb text decides
			// between them. The && short-circuits, so the breadcrumb is only read when the title
			// matches. If it reads "Activities > Reports > Manage Reports", the name becomes
			// "ReportManager"; any other breadcrumb text falls into the else branch, giving
			// "AllReports".
			if (pageName.equalsIgnoreCase("Mcm Reports List") && browser.gettext("//*[@id='page-body']/div[contains(text(),'Activities > Reports > Manage Reports')]").equals("Activities > Reports > Manage Reports")	 ) 	            pageName="ReportManager"
			else if (pageName.equalsIgnoreCase("Mcm Reports List")	)                                                                                                                                 pageName="AllReports"
			if (pageName.equalsIgnoreCase("Create McmReports")	) 	                                                                                                                                        pageName="CreateMcmReports"
            if (pageName.equalsIgnoreCase("Edit McmReports")	) 	                                                                                                                                        pageName="EditMcmReports"
            if (pageName.equalsIgnoreCase("Show McmReports")	) 	                                                                                                                                        pageName="ViewMcmReports"
			
			if(pageName.equalsIgnoreCase("MERS Affiliated Members")) 	                                                                                                                                pageName="MERSAffiliatedMembers"
			if(pageName.equalsIgnoreCase("Add MERS Affiliated Members"))                                                                                                                                pageName="AddMERSAffiliatedMembers"
			if (pageName.equalsIgnoreCase("View MERS Affiliated Members") )                                                                                                                             pageName="ViewMERSAffiliatedMembers"
			if(pageName.equalsIgnoreCase("Edit MERS Affiliated Members"))                                                                                                                               pageName="EditMERSAffiliatedMembers"
			
			if(pageName.equalsIgnoreCase("Loan Inquiry")) 				                                                                                                                                pageName="LoanInquiry"
			if(pageName.equalsIgnoreCase(BO_URL)) 				                                                                                                                pageName="SAPBusinessObjects"
			if(pageName.equalsIgnoreCase("Central Management Console")) 				                                                                                                                pageName="CentralManagementConsole"
																																																	
			if(pageName.equalsIgnoreCase("MERS Member ETA")) 				                                                                                                    pageName="MersMemberEta"
			if(pageName.equalsIgnoreCase("Add MERS Member ETA")) 				                                                                                                pageName="AddMersMemberEta"
			if(pageName.equalsIgnoreCase("Edit MERS Member ETA")) 				                                                                                                pageName="EditMersMemberEta"
			if(pageName.equalsIgnoreCase("View MERS Member ETA")) 				                                                                                                pageName="ViewMersMemberEta"
		
			// "Event Management" also covers two pages, told apart by a span's text. Both checks
			// run, so if a page showed both spans the second one wins and the result is
			// "ViewEvent". The first check changes pageName, so the second check's title test no
			// longer holds after it.
			if (pageName.equalsIgnoreCase("Event Management") && browser.gettext("//span[contains(text(),'Event Schedule')]").equals("Event Schedule"))		 				pageName="eventSchedule"
			if (pageName.equalsIgnoreCase("Event Management") && browser.gettext("//span[contains(text(),'View Event')]").equals("View Event"))				 				pageName="ViewEvent"
			if (browser.gettext("//span[contains(text(),'Add Event')]").equals("Add Event Schedule")) 				pageName="addeventSchedule"

			if(pageName.equalsIgnoreCase("Cycle Set Up")) 				pageName="CycleSetup"
			
			if(pageName.equalsIgnoreCase("Servicers List")) 			pageName="GlobalServicer"
			if(pageName.equalsIgnoreCase("Add Global Servicer")) 		pageName="AddGlobalServicer"
			if(pageName.equalsIgnoreCase("Show CmvParameters")) 		pageName="CmvParameters"
			if(pageName.equalsIgnoreCase("Edit CmvParameters")) 		pageName="CmveditParameters"
			if(pageName.equalsIgnoreCase("Edit CmvParameters")) 		pageName="CmveditParameters"
			if(pageName.equalsIgnoreCase("Event ID")) 		            pageName="EventidList"
			if(pageName.equalsIgnoreCase("Add Event ID")) 		        pageName="EventidAdd"
			if(pageName.equalsIgnoreCase("Custodians List")) 		        pageName="GlobalCustodians"
			if(pageName.equalsIgnoreCase("Edit Custodians")) 		        pageName="EditCustodians"
			if(pageName.equalsIgnoreCase("Global Custodian Contact List")) 		        pageName="GlobalCustodianContact"
			if(pageName.equalsIgnoreCase("Add Global Custodian Contact")) 		        pageName="AddGlobalCustodianContact"
			if(pageName.equalsIgnoreCase("Edit Global Custodian Contact")) 		        pageName="EditGlobalCustodianContact"
			if(pageName.equalsIgnoreCase("View Global Custodian Contact")) 		        pageName="ViewGlobalCustodianContact"
			if(pageName.equalsIgnoreCase("Member Custodians List")) 		        pageName="MemberCustodiansList"
			if(pageName.equalsIgnoreCase("Add Member Custodians")) 		        pageName="AddMemberCustodians"
			if(pageName.equalsIgnoreCase("Edit Member Custodians"))              pageName="EditMemberCustodians"
			if(pageName.equalsIgnoreCase("Add Custodians")) 		       pageName="AddCustodians"
			if(pageName.equalsIgnoreCase("Load File Data List")) 		       pageName="LoadFileDataList"
			if(pageName.equalsIgnoreCase("Edit File Load Data List")) 		       pageName="EditFileLoadDataList"
		
		
			// The resolved name is logged before the lookup. findKeyByPageName returns null when
			// no entry name matches, so an unmapped title gives a null key rather than an error.
			println("Page Name :"+pageName)
			return findKeyByPageName(pageName)

		}catch(Exception e){
			// The exception is only printed. The catch's last expression is println, which returns
			// null, so a failure yields null just like an unknown page.
			println("Exception"+e.getMessage())
		}
	}
	
	/**
	 * The header text picks the success variant. Any other text, including an empty one, gives the
	 * setup page name. These are page names, not registry keys.
	 */
	private static Object identifyTerminalSetupPage(def browser){
		if(browser.gettext("//*[@id='layout_primary_head']/div[2]/div/ul/li").equals("Terminal Setup Success")){
			return "TerminalSetupSuccess"
		}else{
			return "TerminalSetup"
		}
	}
	
	private static Object identifySendMoneyPage(def browser){
		// The client prefix comes from the logo's src attribute: trimmed, cut to its last path
		// segment, then to the part before the first dot. Example: ".../img/ABC.png" becomes
		// "ABC.png", then "ABC", giving the default name "ABCSendMoney". The dot is escaped
		// because split takes a regex.
		def clientUrl = browser.gettext("//*[@id='layout_primary_head']/div[1]/img[1]",'src').trim().split("\\/").last()
		def client = clientUrl.split("\\.").first()
		def sendMoneyPage = client+"SendMoney"
		// The details header can sit in either of two form layouts; either one marks the update
		// page.
		if(browser.gettext("//*[@id='sendMoneyDetailForm']/div[1]/ul/li").equals("Send Money Details") || browser.gettext("//*[@id='layout_center_pane']/form/div[1]/ul/li").equals("Send Money Details")){
			sendMoneyPage = client+"SendMoneyUpdate"
		}
		// The enrollment prompt is checked last, so it overrides both the default and the update
		// name. Its result carries no client prefix.
		if(browser.gettext("//*[@id='layout_center_pane']/form/div[1]/div[1]/ul/li").contains("Skip Enrollment of the My WU")){
			sendMoneyPage = "GoldCardEnroll"
		}
		
		return sendMoneyPage
	}
	
	private static Object identifyBillPayPage(def browser){
		// Same logo-based client prefix as the send-money helper, but without trim, so any spaces
		// around the src value stay in the last segment and the prefix.
		def clientUrl = browser.gettext("//*[@id='layout_primary_head']/div[1]/img[1]",'src').split("\\/").last()
		def client = clientUrl.split("\\.").first()
		println ("client name : "+client)
		def billPayPage = client+"BillPayment"
		println ("Page Name: "+ billPayPage)
		
		// The review header switches the name to the client's review page, e.g. "ABC" gives
		// "ABCBPReview".
		if(browser.gettext("//*[@id='layout_center_pane']/form/div/div[1]/ul/li").equals("Bill Pay Review")){
			billPayPage = client+"BPReview"
		}
		// Only the enrollment check is guarded. If it throws, the catch returns the plain
		// "BillPayment" name and drops a review result found earlier. A failure before this try is
		// not caught here.
		try{
			if(browser.gettext("//*[@id='layout_center_pane']/form/div[1]/div[1]/ul/li").contains("Skip Enrollment of the My WU")){
				billPayPage = "GoldCardEnroll"
			}
			
			return billPayPage
			
		}catch(Exception e){
			billPayPage = client+"BillPayment"
			return billPayPage
				
		}
   }
  
   
   /**
    * Finds the full entry for a key, usually one returned by getCurrentPageKey. The match ignores
    * case and takes the first entry. When nothing matches, including when pageKey is null
    * (String.equalsIgnoreCase(null) is false), the result is null.
    */
   public static PageDefEntry getPageDefEntry(def pageKey) {
	  for (PageDefEntry pageDefEntry in pageDefEntries) {
		 if (pageDefEntry.key.equalsIgnoreCase(pageKey)) {
			return pageDefEntry
		 }
	  }
	  return null
   }
   
   /**
    * The reverse lookup from name to key. It compares against entry names, not keys, so the title
    * rewrite in getCurrentPageKey must produce an entry's name. A null or unknown name returns
    * null.
    */
   private static Object findKeyByPageName(String pageName) {
		for (PageDefEntry pageDefEntry in pageDefEntries) {
		   if (pageDefEntry.name.equalsIgnoreCase(pageName)) {
			  return pageDefEntry.key
		   }
		}
		return null
	}

	private static Object identifyTcfPersonalInfo(def browser) {
		// Uses the same logo-based client prefix as the send-money helper. The comparison with
		// "TCF" is case-sensitive equals, so a logo file named "tcf.png" falls through to
		// "PersonalInformation".
		def clientUrl = browser.gettext("//*[@id='layout_primary_head']/div[1]/img[1]",'src').trim().split("\\/").last()
		def client = clientUrl.split("\\.").first()
		println(client)
		if (client.equals("TCF")) {
			return "TcfPersonalInformation"
		} else {
			return "PersonalInformation"
		}
	}
}
