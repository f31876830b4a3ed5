@Group(custodians)
Feature: Global custodians
Background: custodians

Scenario: a custodian is added, listed and deleted
  When the add form is opened CLICK add
  And the custodian is saved through the pop-up DATA Custodian verifyPopupMessage
  Then the list says it was saved DATA Custodian verifySuccessMessage
  And the list shows it DATA Custodian verifyAddedCustodianInList
  When it is deleted DATA Custodian deleteCustodian
  Then the list says it was deleted DATA Custodian verifyDeleteCustodianSuccessMessage
