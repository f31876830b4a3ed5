/*
 * The WebDriver wrapper of the framework: a RemoteWebDriver at the Selenium hub URL, driven by
 * xpaths. Lookups of absent elements give null, '' or 'NotFound' instead of throwing.
 */
package com.garredex.tools

import org.apache.log4j.Logger
import org.openqa.selenium.By
import org.openqa.selenium.NoAlertPresentException
import org.openqa.selenium.OutputType
import org.openqa.selenium.TimeoutException
import org.openqa.selenium.chrome.ChromeOptions
import org.openqa.selenium.remote.RemoteWebDriver
import org.openqa.selenium.support.ui.ExpectedConditions
import org.openqa.selenium.support.ui.Select
import org.openqa.selenium.support.ui.WebDriverWait

class Browser {

	static final XPATH = 'xpath'
	private static final transient Logger log = Logger.getLogger('com.garredex.tools.Browser')

	def driver

	Browser(capabilities, hubUrl, options){
		if(capabilities?.browserName == 'chrome'){
			capabilities = capabilities.merge(new ChromeOptions().addArguments('--headless', '--no-sandbox',
					'--disable-gpu', '--disable-background-networking', '--disable-component-update', '--disable-sync'))
		}
		driver = new RemoteWebDriver(new URL(hubUrl.toString()), capabilities)
		if(options?.maximize){
			driver.manage().window().maximize()
		}
	}

	def getElement(type, locator){
		def elements = type == XPATH && locator ? driver.findElements(By.xpath(locator)) : []
		return elements ? elements[0] : null
	}

	def checkEnabled(xpath){
		return getElement(XPATH, xpath).isEnabled()
	}

	/**
	 * Clicks the element; a click that navigates waits until the next page has replaced this one.
	 */
	def click(xpath, navigates = false){
		def page = driver.findElement(By.tagName('html'))
		getElement(XPATH, xpath).click()
		if(navigates){
			new WebDriverWait(driver, 10).until(ExpectedConditions.stalenessOf(page))
			new WebDriverWait(driver, 10).until { driver.executeScript('return document.readyState') == 'complete' }
		}
	}

	def delay(period){
		Thread.sleep(period as long)
	}

	def gettext(xpath, attribute = null){
		def element = getElement(XPATH, xpath)
		if(element == null) return ''
		return (attribute ? element.getAttribute(attribute) : element.text) ?: ''
	}

	def populateField(field, data){
		def element = getElement(XPATH, field)
		element.clear()
		return element.sendKeys(data.toString())
	}

	def selectDropdownValue(field, data){
		return new Select(getElement(XPATH, field)).selectByVisibleText(data.toString())
	}

	def clickCheckBox(field){
		return click(field)
	}

	/**
	 * The kind of a field: the type of an input (text when it has none), else its tag name.
	 */
	def getTagName(field){
		def element = getElement(XPATH, field)
		if(element == null) return 'NotFound'
		def tagName = element.tagName.toLowerCase()
		return tagName == 'input' ? (element.getAttribute('type') ?: 'text').toLowerCase() : tagName
	}

	def getList(xpath, attribute){
		return driver.findElements(By.xpath(xpath)).collect { it.getAttribute(attribute) }
	}

	/**
	 * Switches to the window (or tab) titled title, waiting for it to load; false when none is.
	 */
	def switchToWindow(title){
		try {
			return new WebDriverWait(driver, 10).until { driver.windowHandles.any { driver.switchTo().window(it).title == title } }
		} catch (TimeoutException e) {
			return false
		}
	}

	def getTitle(){
		return driver.title
	}

	/**
	 * The texts of the error fields that are shown.
	 */
	def getValidationMessages(errFields){
		return errFields.collect { gettext(it) }.findAll { it }
	}

	def takeScreenShot(fileName){
		def file = new File("screenshots/${fileName}.png")
		file.parentFile.mkdirs()
		file.bytes = driver.getScreenshotAs(OutputType.BYTES)
		return file
	}

	def openUrl(url){
		return driver.get(url.toString())
	}

	def getCurrentUrl(){
		return driver.currentUrl
	}

	def close(){
		return driver.quit()
	}

	/**
	 * Dismisses an alert left open by a failed step, so that the next step sees the page.
	 */
	def handleException(){
		try {
			driver.switchTo().alert().dismiss()
			return true
		} catch (NoAlertPresentException e) {
			log.info('No alert to dismiss')
			return false
		}
	}
}
