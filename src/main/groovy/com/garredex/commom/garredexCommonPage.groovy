/*
 * Helpers for browser-driven form tests that take a screenshot and return a FailureOutcome on
 * failure, and that drop empty test-data entries along with their field locators. getFinalFields
 * and getFinalData skip the same empty positions, so their results stay aligned by index. Radio
 * fields are replaced by the xpath that getRadioId finds.
 */
package com.garredex.commom

import com.garredex.model.FailureOutcome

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
}
