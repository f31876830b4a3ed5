@Group(members)
Feature: Members
Background: home

Scenario: an LHFS member is added and found
  Given the LHFS member list CLICK lhfsMembers
  When the add form is opened CLICK add
  Then the LHFS types are offered DATA LhfsTypes ddLHFS
  When the member is saved DATA LhfsMember vaLhfsfieldsfunc
  Then the member is found DATA LhfsSearch searchLHFSfunc

Scenario: a member profile is found by status, edited and viewed
  Given the member list CLICK members
  When the inactive members are listed selectInactive
  Then the status of the member is shown DATA MemberStatus verifystatus
  When the member is opened for edit DATA MemberStatus editMember
  And its reporting designation is saved DATA Designation reportingDesignation
  When the member is opened DATA MemberStatus selectMember
  Then its edit form opens and closes verifyEditClose

Scenario: a MERS affiliated member is added, found, edited and viewed
  Given the MERS affiliated member list CLICK mersAffiliated
  Then its criteria are shown verifyMERSAffiliatedMembersFields
  When the add form is opened CLICK add
  And the affiliate is saved DATA MersAffiliate verifyAddMERSAffiliatedMembersFields
  Then the affiliate is found DATA MersAffiliateSearch searchMERSAffiliatedMember
  And the criteria are cleared DATA MersAffiliateSearch mersSearchClear
  When its edit form is opened CLICK editRow
  Then its fields are shown verifyEditMERSAffiliatedMemberFields
  And the changes are saved DATA MersAffiliateChange editMERSAffiliatedMemberFields
  When it is opened CLICK viewRow
  Then it shows the changes DATA MersAffiliateView viewMERSAffiliatedMemberFields

Scenario: a MERS member ETA is opened for view and for edit
  Given the MERS member ETA list CLICK mersEta
  When the member is opened DATA MersEta selectMersMember
  And it is closed CLICK close
  Then the member is opened for edit DATA MersEta selectMersMemberToEdit

Scenario: two members are merged
  Given the member merge list CLICK memberMerges
  When the merge is cancelled at the pop-up DATA Merge memberMerge2
  And the home page is opened CLICK home
  And then the member merge list CLICK memberMerges
  When the members are merged DATA Merge memberMerge
  Then the merge is listed DATA Merge memberMerge3
  And it is found by the merged member DATA Merge test

Scenario: an application is found and the cases are read from the database
  Given the application list CLICK applications
  When all applications are searched CLICK search
  Then the application is shown DATA ApplicationFound appValidation
  And the cases are read from the database appValidationnew2
