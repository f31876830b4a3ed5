/*
 * Drives the Search Application page in a browser test, with page-level closures handing work to
 * the nested SearchForm. SearchForm fills the application id criteria field, clicks the search
 * button and reads back the results table. populateData enters form data through the common field
 * helpers. submit clicks search, waits, and wraps the matched error-message keys in a
 * SuccessOutcome. appValidation compares the first data item with the application id cell of the
 * results, ignoring case.
 */
package com.garredex.app.pages.cm

import com.garredex.commom.garredexCommonPage
import com.garredex.model.FailureOutcome
import com.garredex.model.SuccessOutcome
import com.garredex.web.WebForm
import com.garredex.web.WebPage

/**
 * Class represents all controls and behavior of the Search Application page.
 *
 * - SearchForm.populateFields
 * - SearchForm.submit
 * - SearchForm.validate
 */

final class SearchApplicationPage extends WebPage{

	/**
	 * formKey is ignored, and formData goes straight to the static populateFields closure.
	 */
	def populateData = {browser, formKey, formData ->
		SearchForm.populateFields(browser, formData)
	}


	def submit = { browser, formKey, formData ->
		println "Submit method in SearchApplicationPage"
		new SearchForm().submit(browser, formData)

	}

			
	/**
	 * Yields a SuccessOutcome when the ids match and a FailureOutcome otherwise.
	 */
	static appValidation =  {browser, formData ->
		new SearchForm().validate(browser, formData)
	}
	
	static appValidationnew =  {browser, formData ->
		new SearchForm().validatenew(browser , formData)
	}
	

	public static final class SearchForm extends WebForm {

		private final static ApplicationId = "//input[@id = 'criteria_applicationId']"
		
		
		/**
		 * This is the single field that populateFields resolves and enters.
		 */
		private final static SEARCHFIELDS = [ApplicationId
		]

		private final static searchbutton = "//input[@id = 'search']"
		/**
		 * No error fields or message mappings are defined, so submit's key lookup starts from
		 * these empty collections.
		 */
		private final static ERROR_MESSAGE_FIELDS = [
		]

		static final loginPageErrorMessageMap =
				[
		]

		/**
		 * This is the results-table cell whose text validate compares with the expected id.
		 */
		private final static ValidApplicationId = "//td[@aria-describedby='results_table_applicationId']"
		

		static final populateFields = { browser, formData ->

			browser.delay 3000
			
			println "SearchApp.populateFields - data: "+formData
			def PROCESSEDFORMFIELDS = garredexCommonPage.getFinalFields(browser,formData,SEARCHFIELDS)
			garredexCommonPage.getFinalData(browser,formData,SEARCHFIELDS)
		 	def outcome = WebForm.enterData(browser,formData,PROCESSEDFORMFIELDS,searchbutton,WAIT_REQ_FIELDS)
			
		
			return outcome
		
		}

		/**
		 * The 10-second delay after the click gives the results time to load before messages are
		 * read.
		 */
		static def submitForm = { def browser, def formFields, def searchbutton ,def data,  def errFields ->
			browser.click searchbutton
			browser.delay 10000

			return browser.getValidationMessages(errFields)
		}

		/**
		 * Submits form and returns validation message.
		 */
		final def submit(def browser,def data){
			def actualValidationMsg = submitForm(browser, SEARCHFIELDS, searchbutton, data, ERROR_MESSAGE_FIELDS)
			def actualValidationMsgKeys = this.getActualErrorMessageKeys(actualValidationMsg, loginPageErrorMessageMap)

			println actualValidationMsgKeys.size()
			println actualValidationMsgKeys
			
			// The outcome is a success whatever the keys hold, so callers must inspect its result
			// data.
			def outcome = new SuccessOutcome()
			
								
			outcome.setResultData (actualValidationMsgKeys)
			
			return outcome
			
			
		}

		final def validate(def browser, def formdata )
		{
			println "VALIDATE SEARCH RESULT: "
			// Only the first element is used, so ["A123"] matches a cell showing "a123".
			def exp = formdata[0].toString()
			println "DATA: "+exp
			
		def act =	browser.gettext(ValidApplicationId)
		
	if(act.equalsIgnoreCase(exp))	
		{
		println "VALIDATION PASSED...."
		return new SuccessOutcome()
		}
	else
	{
	println "VALIDATION FAILED...."
	return new FailureOutcome("ApplicationID not matching with search result")
	}
		
		}
		
		final def validatenew(def browser, def formdata )
				{
				  println "New validae for checking "
				}
		
		
		
		final static getLoginPageErrorMessageMap(){
			loginPageErrorMessageMap
		}

		final static getPopulateFields(){
			populateFields
		}
	}

}
