@Group(events)
Feature: Events
Background: events

Scenario: a group event is saved and listed
  When the add form is opened selectAddEvent
  And a group event is saved DATA GroupEvent validatemgrpFields
  Then the list says it was saved DATA GroupEvent verifySavemessage
  And the event is listed DATA ListedEvent verifyEvent
