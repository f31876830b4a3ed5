@Group(custodians)
Feature: Custodians and servicers
Background: home

Scenario: a custodian is added, listed and deleted
  Given the custodian list CLICK custodians
  When the add form is opened CLICK add
  And the custodian is saved through the pop-up DATA Custodian verifyPopupMessage
  Then the list says it was saved DATA Custodian verifySuccessMessage
  And the list shows it DATA Custodian verifyAddedCustodianInList
  When it is deleted DATA Custodian deleteCustodian
  Then the list says it was deleted DATA Custodian verifyDeleteCustodianSuccessMessage

Scenario: a custodian contact is added, found, edited, viewed and deleted
  Given the custodian contact list CLICK custodianContacts
  When a contact is started for the custodian DATA ContactCustodian selectCustodianToAddMembers
  And the contact is saved through the pop-up DATA Contact verifyConfirmSavePopup
  Then the contact is found DATA ContactSearch selectCustodianContact
  When the contact is opened for edit DATA Contact selectCustodianContactToEdit
  And its phone is saved DATA ContactPhone verifyConfirmSavePopup
  Then the list says it was updated DATA Contact verifyCustodianUpdateSuccessMsg
  When the contact is opened DATA Contact selectCustodianContactToView
  Then it shows the contact DATA ContactView verifyViewPage
  When it is closed CLICK close
  And the contact is deleted DATA Contact deleteCustodianContact
  Then the list says it was deleted DATA Contact verifyCustodianContactDeleteSuccessMsg

Scenario: a member custodian is added, found, edited and deleted
  Given the member custodian list CLICK memberCustodians
  When the add form is opened CLICK add
  And the member custodian is saved DATA MemberCustodian enterMemberCustodianDetails
  Then it is found by its member DATA MemberCustodianMember selectMemberCustodians
  When it is opened for edit DATA MemberCustodian selectCustodianToEdit
  And its custodian is changed DATA MemberCustodianChange enterMemberCustodianDetails
  Then it is deleted DATA MemberCustodian deleteMemberCustodian

Scenario: a servicer is added, selected and edited
  Given the servicer list CLICK servicers
  When the add form is opened CLICK add
  And the servicer is saved DATA Servicer enterServicerdetails
  When it is selected DATA Servicer selectServicer
  Then its type is changed DATA ServicerChange editServicer
