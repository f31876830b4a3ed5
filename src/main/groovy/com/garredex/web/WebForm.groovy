/*
 * Drives form entry through a browser wrapper. enterData reads each field's tag name and passes it
 * to inputData, which picks the browser action for that tag. Either a success outcome or a failure
 * built by garredexCommonPage comes back. getActualErrorMessageKeys maps the messages shown on a
 * page back to keys, and submitForm clicks submit and reads the validation messages.
 */
package com.garredex.web

import com.garredex.commom.garredexCommonPage
import com.garredex.model.SuccessOutcome
import com.garredex.tools.Browser

import groovy.util.logging.Log4j

@Log4j
abstract class WebForm {

	     public static def WAIT_REQ_FIELDS = []

        // Fills each field in turn, stopping at the first one whose element is missing
        final static def enterData(browser, formData, FIELDS,
				submitButton, WAIT_REQ_FIELDS) {
            def tagName  = null
			def outcome = null

			// FIELDS and formData are parallel lists, so value i belongs to field i; an empty
			// FIELDS leaves outcome null.
			for(int i=0;i<=FIELDS.size()-1;i++){
                tagName = browser.getTagName(FIELDS[i])

				if(!tagName.equals('NotFound')){

                		if(WAIT_REQ_FIELDS.size() > 0 && WAIT_REQ_FIELDS.contains(FIELDS[i])){
								browser.delay(2000)
						}
                        inputData(browser, FIELDS[i], tagName, formData.get(i))
				        outcome = new SuccessOutcome()
                 }else{

                    def message = 'Input Element not Found :'+FIELDS[i]

                    outcome = garredexCommonPage.returnFailureOutcome(browser,'ElementNotFound', message)

                    break
                  }
			}

          // The submit check runs even after a break, so a missing button replaces an
          // ElementNotFound failure.
          if(browser.getElement(Browser.XPATH, submitButton) == null) {
              return garredexCommonPage.returnFailureOutcome(browser,'SubmitButtonIssue', "Submit button not found")
          }

			return outcome
		}

		final static def getActualErrorMessageKeys(actualMessages, pageErrorMessageMap) {
            def actualValidationMsgKeys = []

				for(validationMessage in actualMessages){

					// A message shared by several keys adds every one of them; a message that
					// matches no key adds nothing.
					pageErrorMessageMap.each {key, value ->

						if(value == validationMessage){

							actualValidationMsgKeys.add(key)
						}
					}
				}
			return actualValidationMsgKeys
		}

		final static def inputData(browser, field, tagName, data) {

				switch(tagName){

					case 'text':
						return browser.populateField(field,data)

					case 'email':
						 return browser.populateField(field,data)

					case 'radio':
						return browser.click(field)

					case 'select':
						browser.click(field)
						return browser.selectDropdownValue(field, data)

					case 'password':
					   return browser.populateField(field,data)

					case 'checkbox':
                         println("IN CHECKBOX :"+field+"  "+data)
                         if(data.equals('1')){
                             browser.clickCheckBox(field)
                         }
                         break
                     case 'textarea':
                         return browser.populateField(field,data)
                     default:
                         return null
				}
		}

		/**
		 * The closure returns the validation messages, its last expression.
		 */
		static def submitForm = {browser, formFields, submitButton, data, errFields ->

			browser.click(submitButton)
			browser.getValidationMessages(errFields)
		}
	}
