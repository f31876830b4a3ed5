@Group(events)
Feature: Events, cycles, file loads, loans and CMV parameters
Background: home

Scenario: a group event is saved and listed
  Given the event list CLICK events
  When the add form is opened selectAddEvent
  And a group event is saved DATA GroupEvent validatemgrpFields
  Then the list says it was saved DATA GroupEvent verifySavemessage
  And the event is listed DATA ListedEvent verifyEvent

Scenario: an event id is found
  Given the event id list CLICK eventIds
  Then the event id is found DATA EventId filterEventId

Scenario: a monthly cycle is set up, listed and changed
  Given the cycle list CLICK cycles
  When the add form is opened CLICK add
  Then its fields are shown checkFields
  And the month day is off for a weekly cycle DATA Weekly validateMonthDisabled
  And on for a monthly one validateMonthEnabled
  When the cycle is saved DATA Cycle validatecyclesetupField
  Then the cycles of the event are listed DATA CycleEvent selectEvent
  And the cycle is listed DATA CycleListed verifycycleList
  When it is changed to weekly DATA CycleChange editCycelsetup

Scenario: a file is loaded and its type changed
  Given the file load list CLICK fileLoads
  When a file of TestData is loaded DATA FileLoad selectFileTypeAndUpload
  And its edit form is opened CLICK editRow
  Then its file type is changed DATA FileType selectFileType

Scenario: the loans of a member are found by member, number and id
  Given the loan inquiry CLICK loans
  Then its criteria are shown verifyLoanInquiryFields
  When the loans of the member are listed DATA LoanCount searchAllLoanForMember
  Then a loan is found by its number DATA LoanNumber searchByLoanNumber
  And a loan is found by its id DATA LoanId searchByLoanID

Scenario: CMV parameters are read-only when shown and saved on edit
  Given the CMV parameter list CLICK cmvParameters
  When the parameter set is opened CLICK viewRow
  Then the global parameters are read-only cmvfielddisbaledGP
  And the model adjustments are read-only cmvfielddisbaledMVA
  And the portfolio adjustments are read-only cmvfielddisbaledMA
  When it is opened for edit CLICK edit
  Then the global parameters are enabled cmvfieldenabledGP
  And the model adjustments are enabled cmvfieldenabledMVA
  And the portfolio adjustments are enabled cmvfieldenabledMA
  And the global haircut is saved DATA Haircut saveGlobalParameters
