@Group(members)
Feature: LHFS members
Background: lhfsMembers

Scenario: an LHFS member is added and found
  When the add form is opened CLICK add
  Then the LHFS types are offered DATA LhfsTypes ddLHFS
  When the member is saved DATA LhfsMember vaLhfsfieldsfunc
  Then the member is found DATA LhfsSearch searchLHFSfunc
