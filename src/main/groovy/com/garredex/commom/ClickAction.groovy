/*
 * Clicks a page element whose XPath is read from ./xpath.properties, then reports a SuccessOutcome
 * or FailureOutcome. performClick loads the properties file on every call and looks up the XPath.
 * It then picks one of two click paths depending on whether the element is found and enabled. Both
 * paths wait for the "_viewRoot:status.start" indicator to stop showing "Processing..." before
 * clicking. On the full path, waitBeforeClick and waitAfterClick add fixed delays for XPaths they
 * recognise by exact string match, or a 5000 delay while the indicator still reads
 * "Processing...".
 */
package com.garredex.commom

import com.garredex.model.FailureOutcome
import com.garredex.model.SuccessOutcome
import com.garredex.slingshot.commands.ClickCommand
import com.garredex.tools.Browser

import org.openqa.selenium.By
import org.openqa.selenium.support.ui.ExpectedConditions
import org.openqa.selenium.support.ui.WebDriverWait

public class ClickAction {

	static private Map<String, String> xPathMapping = new HashMap<String, String>()

	private static final LINK = "linkname"


	/**
	 * Returns null for a null clickKey and FailureOutcome when any exception reaches a catch.
	 * Returns SuccessOutcome only on the found-and-enabled path; the other path returns whatever
	 * browser.click returns.
	 */
	static def performClick(def browser, def clickKey){
		println  "Performing Click for key: " + clickKey

		// The path is relative to the process working directory, and the file is reopened and
		// reparsed on every click.
		def Path = './xpath.properties'
		Properties prop = new Properties()
		InputStream input = null
		// The null check comes before the file is opened, so a null key never touches the disk.
		if (clickKey == null) {			
			return null
		}
		// If the file is missing or unreadable, the trace is printed and prop stays empty.
		// getProperty then yields null, and that null XPath is passed to the browser calls below;
		// anything they throw ends in the outer catch as a FailureOutcome.
		try {
			input = new FileInputStream(Path)

			// load a properties file
			prop.load(input)
		} catch (IOException ex) {
			ex.printStackTrace()
		}
		finally
		{
			// Closing in finally releases the file handle even when load throws.
			if (input != null) {
				try {
					input.close()
				} catch (IOException e) {
					e.printStackTrace()
				}
			}
		}
		
		// The lookup key is the static ClickCommand.clickKey (set by the last CLICK command), so the
		// clickKey argument only drives the null check and the log messages.
		String xpath =  prop.getProperty(ClickCommand.clickKey)

		println  "xpath for click is "+xpath

		// The element returned here is discarded; the lookup is repeated in the condition below.
		browser.getElement(Browser.XPATH, xpath)
		try
		{

			// This result is also discarded. An exception from this call skips both branches and
			// lands in the outer catch.
			browser.checkEnabled(xpath)

			// Both the lookup and the enabled check must succeed to take the path with the fixed
			// delays and a SuccessOutcome.
			if (browser.getElement(Browser.XPATH, xpath) != null && browser.checkEnabled(xpath))
			{
				try
				{

					waitBeforeClick(browser, xpath)
					// With a timeout of 50, until throws if the indicator still shows
					// "Processing..." after that time; the catch below turns this into a
					// FailureOutcome. The condition also holds when the indicator element is
					// absent.
					WebDriverWait wait = new WebDriverWait(browser.driver, 50)
					wait.until(ExpectedConditions.invisibilityOfElementWithText(
							By.xpath(".//*[@id='_viewRoot:status.start']"),"Processing..."))
					browser.click(xpath)

					// Waiting again after the click lets the page settle before waitAfterClick and
					// before the caller's next step.
					WebDriverWait wait2 = new WebDriverWait(browser.driver, 50)
					wait2.until(ExpectedConditions.invisibilityOfElementWithText(
							By.xpath(".//*[@id='_viewRoot:status.start']"),"Processing..."))

					waitAfterClick(browser, xpath)
					return new SuccessOutcome()
				}
				catch (Exception e)
				{
					println( e.printStackTrace())
					def message = clickKey +"  not found/NotEnabled in 2nd "
					println  "Message   :" + message
					return new FailureOutcome()
				}
			}
			else
			{
				// A missing or disabled element still gets a click attempt after the indicator
				// wait, with no fixed delays. Its result is returned directly rather than wrapped
				// in an outcome.
				try
				{
					WebDriverWait wait = new WebDriverWait(browser.driver, 50)
					wait.until(ExpectedConditions.invisibilityOfElementWithText(
							By.xpath(".//*[@id='_viewRoot:status.start']"),"Processing..."))
					return browser.click(xpath)
				}
				catch (Exception e)
				{
					println( e.printStackTrace())
					def message = clickKey +"  not found/NotEnabled"
					println  "Message   :" + message
					return new FailureOutcome()
				}
			}
		}
		catch (Exception e)
		{
			println( e.printStackTrace())
			def message = clickKey +"  not found/NotEnabled in 2nd "
			println  "Message   :" + message
			return new FailureOutcome()
		}
	}

	/**
	 * Matches the XPath by exact string equality, so any difference in spacing or quoting misses
	 * the list. A listed XPath gets delay(10000) without checking the indicator. An unlisted one
	 * gets delay(5000) only while the indicator reads "Processing..."; otherwise the method
	 * returns null.
	 */
	static def waitBeforeClick(def browser, def xpath)
	{
		if( (xpath.equals("//a/span[text()='Events']")) || (xpath.equals(".//*[@id='case_details_form:case_client_addresses_table_case']//tr[1]//td[4]//a[1]")) ||(xpath.equals(".//*[@id='case_details_form:case_details_subnav_documents_mlnk']")) ||(xpath.equals("//a/span[text()='Episode History']")) ||(xpath.equals("//a/span[text()='Contact Info']"))||(xpath.equals(".//*[@id='participant_details_form:pending_case_buttons']//input[1]"))
		||(xpath.equals(".//*[@id='outreach_session_create_sectionContent']/div[2]/div[5]/input[1]"))|| (xpath.equals(".//*[@id='empverification_intake_form:emp_reporting_buttons']/input[1]")) || (xpath.equals(".//*[@id='empVerification_main_form:verification_list:tbody_element']/tr/td[1]/table/tbody/tr/td/a"))
		||(xpath.equals(".//*[@id='primary-navigation-form:case_tab_id']/span"))||(xpath.equals(".//*[@id='ep_finalize_confirmation_sectionContent']/div[2]/input[2]")) || (xpath.equals(".//*[@id='empVerification_main_form:verification_list']/tbody/tr[1]/td[1]/table/tbody/tr/td/a")) || (xpath.equals(".//*[@id='outreach_session_create_form:outreach_session_schedule_end_date']"))
		|| (xpath.equals(".//div[@class='appointment']/span[text()='RecurringAppointment']"))|| (xpath.equals(".//*[@id='outreach_session_view_sectionContent']/div[2]/div[6]/input[1]"))|| (xpath.equals("//a[text()= 'Logout']"))||(xpath.equals(".//*[@id='case_details_form:caseIncompleteTasksListTable_scroller']/div/div/a")) || (xpath.equals(".//*[@id='employment_plan_main_form:employment_plan_info_sectionContainer']/table[1]/tbody/tr[2]/td[6]/span"))|| (xpath.equals(".//*[@id='secondary-navigation']/form/ul/li[4]/a")) || (xpath.equals(".//*[@id='change_role_form:default_role_input']")) || (xpath.equals(".//*[@id='change_role_form:button_change_role']"))|| (xpath.equals(".//*[@id='primary-navigation']/ul/li[7]/a/span[text()='Code Maintenance']")) || (xpath.equals(".//*[@id='sysadmin_code_maintenance_main_form:codeTable']")) || (xpath.equals(".//*[@id='sysadmin_code_maintenance_main_form:sysadmin_selected_code_table_sectionContainer']/div[2]/input[2]")) || (xpath.equals(".//*[@id='change_role_form:user_current_role']")) || (xpath.equals(".//*[@id='update_policy_details_sectionContent']/div[7]/input[1]"))
		|| (xpath.equals(".//*[@id='request_support_service_form:create_service_input_frame']/tbody/tr[2]/td[4]/span/a")) || (xpath.equals("//*[@id='tab-link-logout']/a")) || (xpath.equals(".//*[@id='outreach_session_create_form:outreach_session_event_type']")) || (xpath.equals(".//*[@id='employment_plan_main_form:activity_schedule_details_sectionContainer']//*[text()='(+) Add Activity']")) || (xpath.equals(".//*[@id='empverification_intake_form:emp_reporting_buttons']//input[2]")) || (xpath.equals(".//a[text()='+ Add Alleged Employment']")) || (xpath.equals(".//a[text()='Search Employer']")) || (xpath.equals(".//*[@id='employerSearchResults_form:employer_search_results_table:tbody_element']/tr/td[1]/a")) || (xpath.equals(".//*[@id='empVerification_main_form:verification_list']/tbody/tr[contains(.,'Pending')]/td[1]/table/tbody/tr/td/a")) || (xpath.equals(".//*[@id='empverification_intake_form:emp_reporting_buttons']/input[1]"))||(xpath.equals(".//*[@id='ep_finalize_confirmation_sectionContent']//*[@value='Finalise Plan']")) ||
		(xpath.equals(".//*[@id='primary-navigation-form:sanction_tab_id']/span")) || (xpath.equals (".//*[@id='participant_search_form']/input[2]"))|| (xpath.equals(".//*[@id='participant_search_form']")) ||(xpath.equals(".//*[@id='participant_details_form:current_eligibility_sectionContainer']/span/input[@value='Cost Effective Calculator']")) ){
			println  "Waiting Before click "
			return browser.delay(10000)
		}


		// Groovy == on strings compares content, so a null or different text skips the delay.
		if(browser.gettext(".//*[@id='_viewRoot:status.start']") == "Processing..." ){
			println  "in Processing"
			return browser.delay(5000)
		}
	}

	static def waitAfterClick(def browser, def xpath)
	{

		if( (xpath.equals("//*[@id='tab-link-logout']/a"))){
			println  "Waiting after click"
			return browser.delay(15000)
		}

		if( (xpath.equals(".//*[@id='survey_capture_main_form:question:0:questpg']/table/tbody/tr[2]/td[1]/input[1]")) || (xpath.equals(".//*[@id='survey_capture_main_form:question:1:questpg']/table/tbody/tr[3]/td[1]/input[1]")) || (xpath.equals(".//*[@id='survey_capture_main_form:question:2:questpg']/table/tbody/tr[2]/td[1]/input[1]")) || (xpath.equals(".//*[@id='survey_capture_main_form:question:3:questpg']/table/tbody/tr[1]/td[1]/input[1]")) ||(xpath.equals(".//*[@id='survey_capture_main_form:question:4:questpg']/table/tbody/tr[2]/td[1]/input[1]")) ||(xpath.equals(".//*[@id='survey_capture_main_form:question:5:questpg']/table/tbody/tr[4]/td[1]/input[1]")) ||(xpath.equals(".//*[@id='survey_capture_main_form:question:6:questpg']/table/tbody/tr[2]/td[1]/input[1]")) ||(xpath.equals(".//*[@id='survey_capture_main_form:question:7:questpg']/table/tbody/tr[2]/td[1]/input[1]"))|| (xpath.equals(".//*[@id='scheduler_form:scheduler_calendar_sectionContainer']/table/tbody/tr/td[3]/div/div[1]/table/tbody/tr[9]/td[2]/input")) || (xpath.equals(".//*[@id='scheduler_form:read_editItem']")) || (xpath.equals(".//*[@id='scheduler_form:read_optionsSpan']/input[1]"))|| (xpath.equals(".//*[@id='outreach_session_view_sectionContent']/div[2]/div[6]/input[1]")) || (xpath.equals(".//*[@id='employment_plan_main_sectionContent']//*[@value='Finalise Plan']")) || (xpath.equals(".//*[@id='employment_plan_main_form:activity_schedule_details_sectionContainer']//*[text()='(+) Add Activity']"))
		|| (xpath.equals(".//*[@id='participant_search_form']/input[2]"))){
			println  "Waiting after click : 2 sec"
			return browser.delay(4000)
		}
		// This scheduled-job XPath gets the longest delay, 25000. Only XPaths missing from every
		// earlier list reach this check.
		if(xpath.equals(".//*[@id='schedule_jobs_form:secheduled_job_details_sectionContainer']/div/input[1]")){
			println  "Waiting after click after schedule job "
			return browser.delay(25000)
		}


		// The ep_finalize "Finalise Plan" XPath matches only here, giving 6000 after the click,
		// although it also appears in the before-click list.
		if(xpath.equals(".//*[@id='job_search_form:job_search_criteria_sectionContainer']/div/input[1]") || (xpath.equals(".//*[@id='ep_finalize_confirmation_sectionContent']//*[@value='Finalise Plan']"))){
			println  "Waiting after click after search job button "
			return browser.delay(6000)
		}

		// This is the same fallback as before the click: a 5000 delay while the indicator reads
		// "Processing...", otherwise null.
		if(browser.gettext(".//*[@id='_viewRoot:status.start']") == "Processing..." ){
			println  "in Processing"
			return browser.delay(5000)
		}

	}

}
