/*
 * Helpers for browser-driven form tests that take a screenshot and return a FailureOutcome on
 * failure, and that drop empty test-data entries along with their field locators. getFinalFields
 * and getFinalData skip the same empty positions, so their results stay aligned by index. Radio
 * fields are replaced by the xpath that getRadioId finds.
 */
package com.garredex.commom

import com.garredex.model.FailureOutcome
import com.garredex.model.SuccessOutcome
import com.garredex.web.WebForm

class garredexCommonPage {

	public static clickedLink
	/**
	 * Does screen capture and return failureOutcome.
	 */
	public static def returnFailureOutcome(def browser,def fileName,def message){
		println message
		browser.takeScreenShot(fileName)
		return new FailureOutcome(message)
	}
	/**
	 * Get field list for which value present in test data.
	 * Radio fields are replaced by the xpath of the radio matching the data.
	 */
	public static def getFinalFields(def browser,def data,def FIELDS){
		def finalFields=[]
		for( int i = 0; i<= data.size()-1; i++ ) {
			if(data[i]!=''){
				// FIELDS is indexed by data's positions, so it needs at least as many entries as
				// data.
				def tagName=browser.getTagName(FIELDS[i])
				if(tagName.equalsIgnoreCase('radio')){

					def radioId=getRadioId(browser,FIELDS[i],data[i])
					// getRadioId returns null when no radio value matches, so a null can be added
					// here.
					finalFields.add(radioId)
				}
				else{
					finalFields.add(FIELDS[i])
				}
			}
		}
		return finalFields
	}
	/**
	 * Get test data list for which value present in test data.
	 */
	public static def getFinalData(def browser,def data,def FIELDS){
		def finalTestData=[]
		for( int i = 0; i<= data.size()-1; i++ ) {
			if(data[i]!=''){
				finalTestData.add(data[i])
			}
		}
		return finalTestData
	}
	/**
	 * Get the xpath of the radio whose value matches the given data
	 * ("yes"/"no" are matched as "true"/"false").
	 */
	public static def getRadioId(browser,field,data){
		def selectedValue=null
		if(data.equalsIgnoreCase("yes")){
			data="true"
		}
		else if(data.equalsIgnoreCase("No")){
			data="false"
		}
		def objArray=browser.getList(field,"id")
		for(int i=0;i<=objArray.size()-1;i++){
			// The first id whose trimmed value matches case-insensitively wins; for example, data
			// "Yes" matches value "true".
			def radioId="//*[@id='"+objArray.get(i)+"']"
			def locatorValue=browser.gettext(radioId.trim(),"value")
			if(locatorValue.trim().equalsIgnoreCase(data.trim())){
				selectedValue=radioId
				break
			}
		}
		return selectedValue
	}

	public static final SAVE = "//input[@id='save']"
	public static final SEARCH = "//input[@id='search']"
	public static final POPUP_OK = "//input[@id='popup_ok']"
	public static final POPUP_CANCEL = "//input[@id='popup_cancel']"
	public static final MESSAGE = "//div[@id='message']"
	public static final ROWS = "//table[@id='results_table']//tr[td]"

	/**
	 * Enters the non-empty data into their fields; a missing field gives a failure.
	 */
	public static def enter(def browser,def data,def FIELDS,def button){
		def outcome = WebForm.enterData(browser,getFinalData(browser,data,FIELDS),getFinalFields(browser,data,FIELDS),button,WebForm.WAIT_REQ_FIELDS)
		return outcome ?: new SuccessOutcome()
	}

	/**
	 * Clicks the link (or button) of the results row that shows the given text in one of its cells.
	 */
	public static def openRow(def browser,def text,def link,def navigates=true){
		def xpath="//table[@id='results_table']//tr[td[normalize-space()='"+text+"']]//*[@class='"+link+"']"
		return clickShown(browser,xpath,"No row '"+text+"' to "+link,navigates)
	}

	/**
	 * Clicks the element at xpath; when it is not shown, fails with the message.
	 */
	public static def clickShown(def browser,def xpath,def message,def navigates=true){
		if(browser.getElement(browser.XPATH,xpath)==null){
			return returnFailureOutcome(browser,'NotShown',message)
		}
		browser.click(xpath, navigates)
		return new SuccessOutcome()
	}

	/**
	 * Deletes the results row that shows the given text and confirms the pop-up.
	 */
	public static def deleteRow(def browser,def text){
		def outcome=openRow(browser,text,'delete',false)
		return outcome.success ? confirm(browser) : outcome
	}

	/**
	 * Enters the data, clicks the button and checks the pop-up's message before confirming it.
	 */
	public static def confirmPopup(def browser,def data,def FIELDS,def button,def message){
		def outcome=enter(browser,data,FIELDS,button)
		if(!outcome.success) return outcome
		browser.click(button)
		outcome=verify(browser,[message],["//span[@id='popup_message']"])
		return outcome.success ? confirm(browser) : outcome
	}

	/**
	 * Fills every criterion, a blank one emptied, searches and fails when no row is found.
	 */
	public static def search(def browser,def data,def CRITERIA){
		def outcome=WebForm.enterData(browser,data,CRITERIA,SEARCH,WebForm.WAIT_REQ_FIELDS)
		if(!outcome.success) return outcome
		browser.click(SEARCH, true)
		if(browser.getList(ROWS,"id").isEmpty()){
			return returnFailureOutcome(browser,'NoResults',"No results for "+getFinalData(browser,data,CRITERIA))
		}
		return new SuccessOutcome()
	}

	/**
	 * Fills the criteria, clears them and fails when one is not emptied.
	 */
	public static def searchClear(def browser,def data,def CRITERIA){
		def outcome=enter(browser,data,CRITERIA,SEARCH)
		if(!outcome.success) return outcome
		browser.click("//input[@id='clear']", true)
		def filled=CRITERIA.findAll{ browser.gettext(it,'value') }
		return filled ? returnFailureOutcome(browser,'SearchClear',"Criteria not cleared: "+filled) : new SuccessOutcome()
	}

	/**
	 * Enters the data, saves, confirms the pop-up and fails with the messages the form shows.
	 */
	public static def save(def browser,def data,def FIELDS){
		def outcome=enter(browser,data,FIELDS,SAVE)
		if(!outcome.success) return outcome
		browser.click(SAVE)
		return confirm(browser)
	}

	/**
	 * Clicks OK on the confirm pop-up and fails with the validation messages shown after it.
	 */
	public static def confirm(def browser){
		if(!browser.gettext("//span[@id='popup_message']")){
			return returnFailureOutcome(browser,'NoPopup',"No confirmation pop-up shown")
		}
		browser.click(POPUP_OK, true)
		def messages=browser.getValidationMessages(["//span[@class='error' and normalize-space()!='']"])
		if(messages){
			return returnFailureOutcome(browser,'ValidationFailed',messages.join(', '))
		}
		return new SuccessOutcome()
	}

	/**
	 * Compares each non-empty expected value with the text (or the attribute) at its xpath.
	 */
	public static def verify(def browser,def data,def FIELDS,def attribute=null){
		def differences=[]
		for( int i = 0; i<= data.size()-1; i++ ) {
			def actual=attribute ? browser.gettext(FIELDS[i],attribute) : browser.gettext(FIELDS[i])
			if(data[i]!='' && actual!=data[i]) differences.add("expected '"+data[i]+"' but found '"+actual+"' at "+FIELDS[i])
		}
		return differences ? returnFailureOutcome(browser,'VerifyFailed',differences.join(', ')) : new SuccessOutcome()
	}

	/**
	 * Compares the cells of the results row that shows key with the expected values, by column.
	 */
	public static def verifyCells(def browser,def key,def COLUMNS,def expected){
		return verify(browser,expected,COLUMNS.collect{ "//tr[td[normalize-space()='"+key+"']]/td[@aria-describedby='results_table_"+it+"']" })
	}

	/**
	 * Checks that each field is shown and is enabled, or disabled where enabled is false.
	 */
	public static def verifyFields(def browser,def FIELDS,def enabled=true){
		def wrong=FIELDS.findAll{ browser.getElement(browser.XPATH,it)==null || browser.checkEnabled(it)!=enabled }
		return wrong ? returnFailureOutcome(browser,'FieldState',"Not shown or not "+(enabled ? 'enabled' : 'disabled')+": "+wrong.join(', ')) : new SuccessOutcome()
	}
}
