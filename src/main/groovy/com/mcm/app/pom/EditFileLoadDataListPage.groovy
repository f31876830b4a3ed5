/*
 * The Edit File Load Data List form.
 */
package com.mcm.app.pom

import com.garredex.commom.garredexCommonPage
import com.garredex.web.WebPage

final class EditFileLoadDataListPage extends WebPage {

	static selectFileType(browser, params) {
		garredexCommonPage.save(browser, [params[0]], [LoadFileDataListPage.FIELDS[1]])
	}
}
