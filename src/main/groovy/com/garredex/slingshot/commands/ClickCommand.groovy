/*
 * The CLICK command of a story step: its parameter is the key that ClickAction looks up in
 * ./xpath.properties.
 */
package com.garredex.slingshot.commands

import com.garredex.commom.ClickAction

class ClickCommand {

	static clickKey

	static execute(browser, parameter){
		clickKey = parameter
		return ClickAction.performClick(browser, parameter)
	}
}
