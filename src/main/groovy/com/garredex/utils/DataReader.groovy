/*
 * Fetches the rows for a named test from one fixed spreadsheet.
 */
package com.garredex.utils

import com.garredex.data.XLSReader
import groovy.transform.Immutable

@Immutable
class DataReader {
    static final DATA_FILE = 'TestData/InputData.xlsx'
    /**
     * Passes the shared file path and test name straight to XLSReader.
     */
    static Object[][] read(testName){
        return XLSReader.read(DATA_FILE,testName)
    }
}
