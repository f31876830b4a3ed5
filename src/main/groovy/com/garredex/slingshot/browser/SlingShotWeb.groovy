/*
 * Wraps a Selenium-backed Browser that is set up from configuration/Application_config.properties.
 * The constructor reads the BROWSER key to pick Chrome, Internet Explorer or Firefox capabilities,
 * creates the Browser against the hub URL, and stores the base, MSM, MCM and MCMIE URLs.
 * initialize and reset then choose which of those URLs to open. The remaining methods pass
 * straight through to the Browser, adding logging.
 */
package com.garredex.slingshot.browser

import com.garredex.tools.Browser

import org.apache.log4j.Logger
import org.apache.log4j.Priority
import org.openqa.selenium.ie.InternetExplorerDriver
import org.openqa.selenium.remote.CapabilityType
import org.openqa.selenium.remote.DesiredCapabilities

public class SlingShotWeb {

	def browser
	def dmsUrl
	def client
	def baseURL
	def dmcmUrl
	def dmcmieUrl
	def chrome = 'chrome'
	def ie = 'IE'
	def ff = 'firefox'
	String browserName
	private static final transient Logger log = Logger.getLogger('com.garredex.slingshot.browser.SlingShotWeb')

	public SlingShotWeb() {
		def props = new Properties()
		new File('configuration/Application_config.properties').withInputStream {
			stream -> props.load(stream)
		}

		def capabilities = null
		// GString interpolation turns a missing key into the text "null" rather than null, and a
		// browser name matching none of the three branches leaves capabilities null when it is
		// handed to Browser.
		browserName = "${props.BROWSER}"
		if (browserName == chrome) {
			println("Launching Chrome browser..... ")
			capabilities = DesiredCapabilities.chrome()
			capabilities.setCapability(CapabilityType.ForSeleniumServer.ENSURING_CLEAN_SESSION, true) // Clearing cookies
		} else if (browserName == ie) {
			println("Launching Internet Explorer browser..... ")
			capabilities = DesiredCapabilities.internetExplorer()
			capabilities.setCapability(InternetExplorerDriver.IE_ENSURE_CLEAN_SESSION, true) // Clearing cookies
			capabilities.setCapability(InternetExplorerDriver.INTRODUCE_FLAKINESS_BY_IGNORING_SECURITY_DOMAINS, true)
			capabilities.setCapability("nativeEvents", false)
		} else if (browserName == ff) {
			println("Launching firefox browser..... ")
			capabilities = DesiredCapabilities.firefox()
		}

		browser = new Browser(capabilities,props.SeleniumHubURL,[maximize:true])
		baseURL = "${props.BASE_URL}"
		dmsUrl = "${props.MSM_URL}"
		dmcmUrl = "${props.MCM_URL ?: ''}"
		dmcmieUrl = "${props.MCMIE_URL}"
	}

	public def initialize() {
		// A non-empty MCM URL takes priority; otherwise a page already on a dashboard or mcm path
		// goes to reset instead of the base URL.
		if (!dmcmUrl.isEmpty()) {
			println("dmcmurl"+dmcmUrl)
			return browser.openUrl(dmcmUrl)
		}
		else {
			if(browser.getCurrentUrl().contains("dashboard")) return reset()
			else if(browser.getCurrentUrl().contains("mcm")) return reset()
			else return browser.openUrl(baseURL)
		}

	}

	public def reset() {
		// Internet Explorer resets to the MCMIE URL, and every other browser name, including
		// unmatched ones, uses the MSM URL.
		if (browserName == ie) {
			println("inside reset ie")
			if(log.isEnabledFor(Priority.INFO)) log.info("Resetting browser to "+dmcmieUrl)
			return browser.openUrl(dmcmieUrl)
		} else {
			if(log.isEnabledFor(Priority.INFO)) log.info("Resetting browser to "+dmsUrl)
			return browser.openUrl(dmsUrl)
		}
	}

	public def close() {
		log.info("Closing the browser")
		return browser.close()
	}

	public def takeScreenShot(def fileName) {
		log.info("Taking screen shot")
		return browser.takeScreenShot(fileName)
	}

	public def handleException() {
		return browser.handleException()
	}

	/**
	 * The printed text treats period as milliseconds.
	 */
	public def delay(def period) {
		println("wait period = "+period+" milliseconds")
		println("Inside browser() slingshotweb class")
		browser.delay(period)
		println("Inside browser() slingshotweb class after delay")
	}
}
