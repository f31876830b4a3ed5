/*
 * Holds a map from element names to locators, and clicks elements by name.
 */
package com.garredex.web

class WebBase {

	def dom = [:]

	/**
	 * A name absent from dom gives a null locator to the adapter.
	 */
	def click(adapter, element) { adapter.click(dom[element]) }

}
