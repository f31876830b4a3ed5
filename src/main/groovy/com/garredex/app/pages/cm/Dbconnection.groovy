/*
 * Opens the configured database connection over JDBC, runs a fixed query on the CASES table and prints one
 * line per returned row without reading any column. The static closure hands browser and form data
 * to SearchForm's method, which ignores both; errors are printed, never thrown.
 */
package com.garredex.app.pages.cm

import com.garredex.web.WebForm
import com.garredex.web.WebPage
import java.sql.Connection
import java.sql.DriverManager
import java.sql.ResultSet
import java.sql.SQLException
import java.sql.Statement

final class Dbconnection extends WebPage {

	/**
	 * Each call builds a fresh form, so no state carries between validations.
	 */
	static appValidationnew2 = { Object browser, Object formData -> new SearchForm().validatenew(browser, formData) }

	/**
	 * Form whose validation runs a test query against the database.
	 */
	public static final class SearchForm extends WebForm {

		public final Object validatenew(Object browser, Object formdata) {

			println 'New validae for checking in DB'

			// JDBC driver name, database URL and credentials come from the settings
			def props = new Properties()
			new File('configuration/Application_config.properties').withInputStream { stream -> props.load(stream) }
			String JDBC_DRIVER = props.DB_DRIVER
			String DBURL = props.DB_URL
			String USER = props.DB_USER
			String PASS = props.DB_PASSWORD
			// These stay null until opened, which the finally block checks before closing.
			Connection conn = null
			Statement stmt = null
			try{

				//STEP 2: Register JDBC driver
				Class.forName(JDBC_DRIVER)

				//STEP 3: Open a connection
				System.out.println 'Connecting to database...'
				conn = DriverManager.getConnection(DBURL, USER, PASS)

				//STEP 4: Execute a query
				System.out.println 'Creating statement...'
				stmt = conn.createStatement()
				String sql
				sql = "SELECT top(5) * FROM CASES"
				ResultSet rs = stmt.executeQuery(sql)

				//STEP 5: Walk the result set
				while(rs.next()){
					 println 'getting data from  DB'
				}
				rs.close()
				stmt.close()
				conn.close()

			} catch (SQLException se) {
				se.printStackTrace()
			} catch (Exception e1) {
				e1.printStackTrace()
			} finally {
				// Runs even after a midway failure, closing whatever was opened; a statement close
				// error is swallowed so the connection still closes.
				try {
					if (stmt != null) {
						stmt.close()
					}
				} catch (SQLException se2) {
				}
				try {
					if (conn != null) {
						conn.close()
					}
				} catch (SQLException se1) {
					se1.printStackTrace()
				}
			}
		}
	}
}
