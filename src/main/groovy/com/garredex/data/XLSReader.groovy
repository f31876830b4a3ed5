/*
 * Reads the rows of one sheet of a workbook under its header row, each cell as text.
 */
package com.garredex.data

import org.apache.poi.ss.usermodel.DataFormatter
import org.apache.poi.ss.usermodel.WorkbookFactory

class XLSReader {

	static Object[][] read(file, testName){
		def formatter = new DataFormatter()
		def workbook = WorkbookFactory.create(new File(file.toString()), null, true)
		try {
			def sheet = workbook.getSheet(testName.toString())
			if(sheet == null){
				throw new IllegalArgumentException("No sheet ${testName} in ${file}")
			}
			def width = sheet.getRow(sheet.firstRowNum).lastCellNum
			def rows = ((sheet.firstRowNum + 1)..sheet.lastRowNum).findResults { sheet.getRow(it) }
			return rows.collect { row -> (0..<width).collect { formatter.formatCellValue(row.getCell(it)) } as Object[] } as Object[][]
		} finally {
			workbook.close()
		}
	}
}
