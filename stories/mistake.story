@Group(custodians)
Feature: A custodian without a name
Background: custodians

Scenario: a custodian with an empty name is refused, so this step fails
  When the add form is opened CLICK add
  And the custodian is saved through the pop-up DATA CustodianNoName verifyPopupMessage
