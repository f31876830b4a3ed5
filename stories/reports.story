@Group(reports)
Feature: MCM reports
Background: home

Scenario: a BO report is created, found and reached on the report server
  Given the Manage Reports list CLICK manageReports
  When the create form is opened CLICK add
  Then the BO fields follow the source DATA ReportSource verifyBOFields
  When the report is saved DATA Report verifyCreateReportsFields
  Then it is found by name DATA ReportSearch searchReport
  When the home page is opened CLICK home
  And then the All Reports list CLICK allReports
  Then the report server is reached navigateToBO
  And its log-on page shows its fields valSAPBOFields
  When the user logs on DATA BOLogon valSAPBOLogin
  Then the report folder is shown DATA BOFolder navigateFolders
  And the report is found DATA BOReport searchCMCReport

Scenario: signed in through the portal, MCM opens in a new tab
  Given the sign-in page CLICK signOut
  When the user signs in CLICK signIn
  Then the MCM button opens a new tab DATA App clickAppButton
  And that tab is shown DATA AppTab switchTab
