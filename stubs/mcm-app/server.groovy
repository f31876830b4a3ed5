/*
 * Stand-in of the MCM web application, for local runs and tests only: an HTTP server on localhost
 * that keeps its records in memory while it runs. Every screen is built from the SCREENS data:
 * a list with search criteria and a results table, an add and an edit form that check required
 * fields and formats, a view, and delete; Save, Delete and Cancel ask in a confirm pop-up.
 * The same server holds two more stand-ins, of outside services: the report server under /BOE/CMC
 * and the sign-in portal at / (see their sections below).
 * Start: mvn -q exec:java@mcm-app (port from the argument, 8088 by default).
 */
import com.sun.net.httpserver.HttpServer

PORT = (args ? args[0] : '8088') as int

// A field: name, label, then flags: req (required), a /regex/ format, [a|b] options, key (unique,
// shown in the rows), search (a criteria field), fixed (read-only on edit), check (a checkbox), file
// (an upload, kept as its name and row count), {field=value} (enabled only while that field has that value).
def field(spec) {
    def (name, label, flags) = spec.split(':', 3) + ['']
    [name: name, label: label, req: flags.contains('req'), key: flags.contains('key'), search: flags.contains('search'),
     fixed: flags.contains('fixed'), check: flags.contains('check'), file: flags.contains('file'),
     when: (flags =~ /\{(\w+)=(.*)\}/).with { it ? [it[0][1], it[0][2]] : null },
     format: (flags =~ /\/(.*)\//).with { it ? it[0][1] : null }, options: (flags.replaceAll(/\/.*\//, '') =~ /\[(.*)\]/).with { it ? it[0][1].split(/\|/) as List : null }]
}

SCREENS = [
    application: [list: 'Search Application', noun: 'Application', fields: ['applicationId:Application ID:req key search fixed /[A-Z]\\d{3}/', 'applicant:Applicant:req']],
    member: [list: 'Member Profile', edit: 'Edit Member', view: 'View Member', noun: 'Member', fields: [
        'memberId:Member ID:req key search fixed /\\d{4,6}/', 'memberName:Member Name:req search', 'status:Status:search [Active|Inactive]',
        'delivery:Delivery:[Deliver|Non-Deliver]', 'reportingDesignation:Reporting Designation:[Regular|Quarterly Filer|Exempt]',
        'collateralAssetMgr:Collateral Asset Manager:', 'margin:Margin:/\\d+(\\.\\d+)?/', 'cqr:CQR:[1|2|3|4|5]',
        'mcuReportingFrequency:MCU Reporting Frequency:[Monthly|Quarterly]', 'collateralTypes:Collateral Types:']],
    lhfsMember: [list: 'LHFS Member Profile', add: 'Add LHFS Member', edit: 'Edit LHFS Member', view: 'View LHFS Member', noun: 'LHFS Member', fields: [
        'memberId:Member ID:req key search fixed /\\d{4,6}/', 'memberName:Member Name:req search', 'lhfsType:LHFS Type:req search [Warehouse|Pledge|Participation]', 'lhfsLimit:LHFS Limit:/\\d+/']],
    memberMerge: [list: 'Member Merge List', add: 'Add Member Merge', noun: 'Member Merge', fields: [
        'fromMember:From Member:req key search /\\d{4,6}/', 'toMember:To Member:req search /\\d{4,6}/', 'effectiveDate:Effective Date:req /\\d{2}\\/\\d{2}\\/\\d{4}/']],
    mersEta: [list: 'MERS Member ETA', add: 'Add MERS Member ETA', edit: 'Edit MERS Member ETA', view: 'View MERS Member ETA', noun: 'MERS Member ETA', fields: [
        'orgId:MERS Org ID:req key search fixed /\\d{7}/', 'memberName:Member Name:req search', 'eta:ETA Days:req /\\d+/']],
    mersAffiliated: [list: 'MERS Affiliated Members', add: 'Add MERS Affiliated Members', edit: 'Edit MERS Affiliated Members', view: 'View MERS Affiliated Members', noun: 'MERS Affiliated Member', fields: [
        'orgId:MERS Org ID:req key search fixed /\\d{7}/', 'affiliateName:Affiliate Name:req search', 'memberId:Member ID:req search /\\d{4,6}/', 'active:Active:check']],
    custodian: [list: 'Custodians List', add: 'Add Custodians', edit: 'Edit Custodians', view: 'View Custodians', noun: 'Custodian', fields: [
        'custodianId:Custodian ID:req key search fixed /C\\d{3}/', 'custodianName:Custodian Name:req search', 'rating:Rating:[AAA|AA|A|BBB]']],
    custodianContact: [list: 'Global Custodian Contact List', add: 'Add Global Custodian Contact', edit: 'Edit Global Custodian Contact', view: 'View Global Custodian Contact', noun: 'Custodian Contact', fields: [
        'contactId:Contact ID:req key search fixed /\\d+/', 'custodianName:Custodian Name:req search', 'contactName:Contact Name:req search', 'email:Email:req /[^@ ]+@[^@ ]+/', 'phone:Phone:/[\\d -]+/']],
    event: [list: 'View Event', add: 'Add Event Schedule', edit: 'Event Schedule', view: 'Event Details', noun: 'Event', fields: [
        'eventId:Event ID:req key search fixed /EV\\d{3}/', 'eventType:Event Type:req search [Report|Group|LBC|Transaction]',
        'reportName:Report Name:req {eventType=Report}', 'memberGroup:Member Group:req {eventType=Group}', 'lbc:LBC Code:req /[A-Z]{3}/ {eventType=LBC}',
        'transactionMember:Transaction Member:req /\\d{4,6}/ {eventType=Transaction}', 'eventDate:Event Date:req search /\\d{2}\\/\\d{2}\\/\\d{4}/',
        'status:Status:search [Scheduled|Completed|Cancelled]', 'user:User:search', 'memberId:Member ID:search /\\d{4,6}/']],
    eventId: [list: 'Event ID', add: 'Add Event ID', noun: 'Event ID', fields: ['eventCode:Event ID:req key search fixed /EV\\d{3}/', 'description:Description:req search']],
    cycle: [list: 'Cycle Set Up', add: 'Add Cycle Set Up', edit: 'Edit Cycle Set Up', view: 'View Cycle Set Up', noun: 'Cycle', fields: [
        'cycleId:Cycle ID:req key search fixed /CY\\d{3}/', 'eventId:Event ID:req search /EV\\d{3}/', 'frequency:Frequency:req [Daily|Weekly|Monthly]',
        'month:Month Day:req /\\d{1,2}/ {frequency=Monthly}', 'startDate:Start Date:req /\\d{2}\\/\\d{2}\\/\\d{4}/']],
    fileLoad: [list: 'Load File Data List', add: 'Add File Load Data', edit: 'Edit File Load Data List', view: 'View File Load Data', noun: 'File Load', fields: [
        'loadId:Load ID:req key search fixed /L\\d{3}/', 'fileType:File Type:req search [Collateral|Loan|Member]',
        'effectiveDate:Effective Date:req /\\d{2}\\/\\d{2}\\/\\d{4}/', 'file:File:req file']],
    loan: [list: 'Loan Inquiry', add: 'Add Loan', noun: 'Loan', fields: [
        'loanId:Loan ID:req key search /\\d+/', 'loanNumber:Loan Number:req search', 'memberId:Member ID:req search /\\d{4,6}/', 'amount:Amount:req /\\d+/']],
    cmv: [list: 'CmvParameters List', add: 'Create CmvParameters', edit: 'Edit CmvParameters', view: 'Show CmvParameters', noun: 'CmvParameters', readOnlyView: true, fields:
        ['name:Parameter Set:req key search fixed', 'haircut:Global Haircut:/\\d+(\\.\\d+)?/', 'vendorModel:Vendor Model:[AVM|BPO|Appraisal]'] +
        ['highLtvAdj:High LTV', 'nonTraditional:Non Traditional', 'subPrime:Sub Prime', 'investorLoan:Investor Loan', 'geographicLoan:Geographic Loan',
         'commLoan:Commercial Loan', 'largePortfolio:Large Portfolio', 'smallPortfolio:Small Portfolio', 'priceDeclineRisk:Price Decline Risk'].collect { it + ' Adjustment:/\\d+(\\.\\d+)?/' }],
    memberCustodian: [list: 'Member Custodians List', add: 'Add Member Custodians', edit: 'Edit Member Custodians', view: 'View Member Custodians', noun: 'Member Custodian', fields: [
        'accountNumber:Account Number:req key search fixed /\\d{6,10}/', 'memberId:Member ID:req search /\\d{4,6}/', 'custodianName:Custodian Name:req search']],
    servicer: [list: 'Servicers List', add: 'Add Global Servicer', edit: 'Edit Global Servicer', view: 'View Global Servicer', noun: 'Servicer', fields: [
        'servicerId:Servicer ID:req key search fixed /S\\d{3}/', 'servicerName:Servicer Name:req search', 'servicerType:Servicer Type:req [Primary|Sub]']],
    report: [list: 'Mcm Reports List', add: 'Create McmReports', edit: 'Edit McmReports', view: 'Show McmReports', noun: 'Report', crumb: 'Activities > Reports > Manage Reports', fields: [
        'reportName:Report Name:req key search fixed', 'category:Category:req search [Member|Collateral|Loan|Event]', 'enabled:Enabled:req search [Yes|No]',
        'source:Source:req [MCM|BO]', 'boFolder:BO Folder:req /[\\w ]+(\\/[\\w ]+)*/ {source=BO}', 'boReport:BO Report:req {source=BO}']],
]
SCREENS.each { id, screen ->
    screen.fields = screen.fields.collect { field(it) }
    screen.key = screen.fields.find { it.key }
    screen.records = [:]
}
// Records that the application holds when the stand-in starts, which the example stories use.
[member: [[memberId: '5001', memberName: 'Hotel Bank', status: 'Inactive'], [memberId: '5002', memberName: 'India Bank'], [memberId: '5003', memberName: 'Juliett Bank']],
 application: [[applicationId: 'A500', applicant: 'Hotel Bank']], mersEta: [[orgId: '5000001', memberName: 'Hotel Bank', eta: '3']],
 eventId: [[eventCode: 'EV501', description: 'Quarter end']], cmv: [[name: 'Standard']],
 loan: [[loanId: '601', loanNumber: 'LN-601', memberId: '5001', amount: '250000'], [loanId: '602', loanNumber: 'LN-602', memberId: '5001', amount: '125000']]
].each { id, records -> records.each { record -> SCREENS[id].records[record[SCREENS[id].key.name]] = SCREENS[id].fields.collectEntries { [(it.name): record[it.name] ?: ''] } } }
// All Reports: the reports of Manage Reports, listed to read only, with the link to the report server.
SCREENS.allReports = SCREENS.report + [crumb: 'Activities > Reports > All Reports', add: null, edit: null, browse: true]
ATTACHMENTS = 'Manage Attachments'

def esc(value) { (value?.toString() ?: '').replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;').replace("'", '&#39;').replace('"', '&quot;') }

// Screens that share one window title, told apart by the span of their heading.
SHARED_TITLES = ['View Event': 'Event Management', 'Add Event Schedule': 'Event Management', 'Event Schedule': 'Event Management', 'Event Details': 'Event Management',
                 'Add Cycle Set Up': 'Cycle Set Up', 'Edit Cycle Set Up': 'Cycle Set Up', 'View Cycle Set Up': 'Cycle Set Up']

def page(title, body, crumb = '') {
    """<html><head><title>${esc(SHARED_TITLES[title] ?: title)}</title><script src="/mcm/app.js"></script></head><body>
<a id="home" href="/mcm/">ACMEBANK</a> <a id="signout" href="/">Sign out</a>
<div id="page-body"><div class="breadcrumb">${esc(crumb)}</div><h1><span>${esc(title)}</span></h1>$body</div>
<div id="popup" style="display:none"><span id="popup_message"></span>
<input type="button" id="popup_ok" value="OK"><input type="button" id="popup_cancel" value="Cancel"></div></body></html>"""
}

def input(f, value, prefix = '', disabled = false) {
    def id = prefix + f.name
    def off = disabled ? ' disabled' : ''
    if (f.options) {
        return "<select id='$id' name='$f.name'$off><option value=''></option>" +
                f.options.collect { "<option${it == value ? ' selected' : ''}>${esc(it)}</option>" }.join('') + '</select>'
    }
    if (f.when) off += " data-when='${f.when.join('=')}'"
    if (f.file) return "<input type='file' id='$id' name='$f.name'$off><input type='hidden' id='${id}_content' name='${f.name}_content'>"
    if (f.check) return "<input type='checkbox' id='$id' name='$f.name' value='1'${value == '1' ? ' checked' : ''}$off>"
    return "<input type='text' id='$id' name='$f.name' value='${esc(value)}'$off>"
}

def listPage(id, screen, query) {
    def criteria = screen.fields.findAll { it.search }
    def rows = screen.records.values().findAll { record ->
        criteria.every { !query[it.name] || (it.options ? record[it.name] == query[it.name] : record[it.name]?.toLowerCase()?.contains(query[it.name].toLowerCase())) }
    }
    def head = screen.fields.collect { "<th>${esc(it.label)}</th>" }.join('')
    def body = rows.collect { record ->
        def key = URLEncoder.encode(record[screen.key.name], 'UTF-8')
        "<tr>" + screen.fields.collect { "<td aria-describedby='results_table_$it.name'>${esc(record[it.name])}</td>" }.join('') +
                "<td><a class='view' href='/mcm/$id/$key'>View</a> " + (screen.edit ? "<a class='edit' href='/mcm/$id/$key/edit'>Edit</a> " : '') +
                (screen.browse ? '' : "<form method='post' action='/mcm/$id/$key/delete' style='display:inline'><input type='submit' class='delete' value='Delete' " +
                "data-confirm='Delete ${esc(screen.noun)} ${esc(record[screen.key.name])}?'></form>") + "</td></tr>"
    }.join('\n')
    page(screen.list, """<div id="message">${esc(query.msg)}</div>
<form id="criteria" method="get">${criteria.collect { "<label>${esc(it.label)}</label>" + input(it, query[it.name], 'criteria_') }.join('')}
<input type="submit" id="search" value="Search"><input type="button" id="clear" value="Clear" onclick="location='/mcm/$id'"></form>
${screen.browse ? "<a id='bo' href='/BOE/CMC'>BusinessObjects</a>" : "<a id='add' href='/mcm/$id/add'>Add ${esc(screen.noun)}</a>"}
<table id="results_table"><tr>$head<th></th></tr>
$body</table><div id="results_count">${rows.size()} records</div>""", screen.crumb ?: "Activities > ${screen.list}")
}

def formPage(id, screen, record, errors, editing) {
    def title = editing ? (screen.edit ?: "Edit $screen.noun") : (screen.add ?: "Add $screen.noun")
    def fields = screen.fields.collect { f ->
        "<div class='field'><label for='$f.name'>${esc(f.label)}${f.req ? ' *' : ''}</label>" + input(f, record[f.name], '', editing && f.fixed || f.when && record[f.when[0]] != f.when[1]) +
                "<span class='error' id='error_$f.name'>${esc(errors[f.name])}</span></div>"
    }.join('\n')
    def extra = id == 'member' && editing ? "<a id='attachments' href='/mcm/member/${esc(record.memberId)}/attachments'>Attachments</a>" : ''
    page(title, """<form id="form" method="post">$fields
<input type="submit" id="save" value="Save" data-confirm="Save ${esc(screen.noun)}?">
<input type="button" id="cancel" value="Cancel" data-confirm="Discard changes?" data-href="/mcm/$id"></form>$extra""")
}

def viewPage(id, screen, record) {
    def fields = screen.fields.collect { "<div><label>${esc(it.label)}</label>" + (screen.readOnlyView ? input(it, record[it.name], '', true) :
            "<span id='view_$it.name'>${esc(record[it.name])}</span>") + '</div>' }.join('\n')
    def key = URLEncoder.encode(record[screen.key.name], 'UTF-8')
    page(screen.view ?: "View $screen.noun", fields + (screen.edit ? "<a id='edit' href='/mcm/$id/$key/edit'>Edit</a> " : '') + "<a id='close' href='/mcm/$id'>Close</a>")
}

def validate(screen, form, current) {
    def errors = [:]
    screen.fields.each { f ->
        if (f.when && form[f.when[0]] != f.when[1]) form[f.name] = ''
        if (f.file && form[f.name] && form[f.name + '_content'] != null) form[f.name] += " (${(form[f.name + '_content'] ?: '').readLines().count { it.trim() }} rows)"
        def value = form[f.name] ?: ''
        if (f.when && form[f.when[0]] != f.when[1]) return
        if (f.req && !value) errors[f.name] = "$f.label is required"
        else if (value && f.format && !(value ==~ f.format)) errors[f.name] = "$f.label '$value' is not valid"
        else if (value && f.options && !f.options.contains(value)) errors[f.name] = "$f.label '$value' is not an option"
    }
    def key = form[screen.key.name]
    if (!errors && key != current && screen.records[key]) errors[screen.key.name] = "$screen.key.label '$key' already exists"
    errors
}

def params(String text) {
    (text ?: '').split('&').findAll { it }.collectEntries {
        def (k, v) = it.split('=', 2) + ['']
        [(URLDecoder.decode(k, 'UTF-8')): URLDecoder.decode(v, 'UTF-8')]
    }
}

// Stand-in of the report server (BusinessObjects and its Central Management Console), an outside
// service: its log-on page, titled by its own URL as the real one is, knows one account; the
// console's folders and report search are built from the MCM reports whose source is BO.
BO_ACCOUNTS = [Administrator: 'Reports1']
BO_LOGON = 'Log On to the Central Management Console'
SHARED_TITLES[BO_LOGON] = "http://localhost:$PORT/BOE/CMC"

def reportServer(method, path, query, form) {
    if (path == '/BOE/CMC') {
        // Only the Enterprise type can log on here; LDAP and Windows AD are offered but always
        // refused, whereas the real Central Management Console authenticates those types against
        // their own directories.
        if (method == 'POST' && BO_ACCOUNTS[form.username] == form.password && form.auth == 'Enterprise') return [302, '/BOE/CMC/home']
        def error = method == 'POST' ? "Account information not recognized for user '${form.username}' ($form.auth)" : ''
        return [200, page(BO_LOGON, """<form method="post"><input type="text" id="username" name="username" value="${esc(form.username)}">
<input type="password" id="password" name="password">${input([name: 'auth', options: ['Enterprise', 'LDAP', 'Windows AD']], form.auth ?: 'Enterprise')}
<input type="submit" id="logon" value="Log On"><span class="error" id="error_logon">${esc(error)}</span></form>""")]
    }
    def folder = query.path ?: ''
    def reports = SCREENS.report.records.values().findAll { it.source == 'BO' }
    def shown = query.q != null ? reports.findAll { it.boReport.toLowerCase().contains(query.q.toLowerCase()) } : query.path != null ? reports.findAll { it.boFolder == folder } : []
    def subfolders = query.path == null ? [] : reports*.boFolder.findAll { it != folder && it.startsWith(folder ? folder + '/' : '') }
            .collect { it.substring(folder ? folder.size() + 1 : 0).split('/')[0] }.unique()
    [200, page('Central Management Console', """<form method="get"><input type="text" id="criteria_report" name="q" value="${esc(query.q)}">
<input type="submit" id="search" value="Search"></form><a id="folders" href="/BOE/CMC/home?path=">Folders</a> <span id="folder_path">${esc(folder)}</span>
${subfolders.collect { "<a class='folder' href='/BOE/CMC/home?path=${URLEncoder.encode(folder ? folder + '/' + it : it, 'UTF-8')}'>${esc(it)}</a>" }.join(' ')}
<table id="results_table"><tr><th>Report</th><th>Folder</th></tr>
${shown.collect { "<tr><td aria-describedby='results_table_boReport'>${esc(it.boReport)}</td><td aria-describedby='results_table_boFolder'>${esc(it.boFolder)}</td></tr>" }.join('\n')}</table>""")]
}

// Stand-in of the sign-in portal, an outside service: anyone signs in, and My Applications
// opens the MCM stand-in or the report server in a new tab.
SHARED_TITLES['Sign In'] = 'acmebank - Sign In'
SHARED_TITLES['My Applications'] = 'acmebank - My Applications'

def signIn(method, path) {
    if (path == '/apps') return [200, page('My Applications', [MCM: '/mcm/', BusinessObjects: '/BOE/CMC'].collect { name, url -> "<a class='app' target='_blank' href='$url'>$name</a>" }.join(' '))]
    if (method == 'POST') return [302, '/apps']
    [200, page('Sign In', '''<form method="post"><input type="text" id="username" name="username"><input type="password" id="password" name="password">
<input type="submit" id="signin" value="Sign In"></form>''')]
}

def handle(method, path, query, form) {
    if (path.startsWith('/BOE/CMC')) return reportServer(method, path, query, form)
    if (path == '/' || path == '/apps') return signIn(method, path)
    if (path == '/mcm/' || path == '/mcm') {
        return [200, page('ACMEBANK', SCREENS.collect { id, s -> "<a id='menu_$id' href='/mcm/$id'>${esc(s.list)}</a>" }.join('<br>'))]
    }
    def (all, id, key, action) = (path =~ /^\/mcm\/(\w+)(?:\/([^\/]+))?(?:\/(\w+))?$/).with { it ? it[0] : [null] * 4 }
    def screen = SCREENS[id]
    if (!screen) return [404, page('Not Found', 'No such screen')]
    key = key ? URLDecoder.decode(key, 'UTF-8') : null
    def list = { msg -> [302, "/mcm/$id?msg=" + URLEncoder.encode(msg, 'UTF-8')] }
    if (key == null) return [200, listPage(id, screen, query)]
    if (key == 'add') {
        if (method == 'GET') return [200, formPage(id, screen, [:], [:], false)]
        def errors = validate(screen, form, null)
        if (errors) return [200, formPage(id, screen, form, errors, false)]
        if (id == 'memberMerge') {
            def members = SCREENS.member.records
            if (!members[form.fromMember] || !members[form.toMember]) return [200, formPage(id, screen, form, [toMember: "Member '${members[form.fromMember] ? form.toMember : form.fromMember}' does not exist"], false)]
            members.remove(form.fromMember)
        }
        screen.records[form[screen.key.name]] = screen.fields.collectEntries { [(it.name): form[it.name] ?: ''] }
        return list("$screen.noun '${form[screen.key.name]}' saved successfully")
    }
    def record = screen.records[key]
    if (!record) return [404, page('Not Found', "No $screen.noun '${esc(key)}'")]
    if (action == 'delete') {
        screen.records.remove(key)
        return list("$screen.noun '$key' deleted successfully")
    }
    if (action == 'attachments') {
        return [200, page(ATTACHMENTS, "<span id='attachments_member'>${esc(key)}</span><a id='close' href='/mcm/member/${esc(key)}/edit'>Close</a>")]
    }
    if (action == 'edit') {
        if (method == 'GET') return [200, formPage(id, screen, record, [:], true)]
        screen.fields.findAll { it.fixed || it.file && !form[it.name] }.each { form[it.name] = record[it.name]; form.remove(it.name + '_content') }
        def errors = validate(screen, form, key)
        if (errors) return [200, formPage(id, screen, form, errors, true)]
        screen.records[key] = screen.fields.collectEntries { [(it.name): form[it.name] ?: ''] }
        return list("$screen.noun '$key' updated successfully")
    }
    return [200, viewPage(id, screen, record)]
}

APP_JS = '''
document.addEventListener('change', function (event) {
  var target = event.target, fields = document.querySelectorAll('[data-when]');
  for (var i = 0; i < fields.length; i++) {
    var when = fields[i].getAttribute('data-when').split('=');
    if (when[0] === target.name) fields[i].disabled = target.value !== when[1];
  }
  if (target.type === 'file' && target.files[0]) {
    var reader = new FileReader();
    reader.onload = function () { document.getElementById(target.id + '_content').value = reader.result; };
    reader.readAsText(target.files[0]);
  }
});
document.addEventListener('click', function (event) {
  var target = event.target, popup = document.getElementById('popup');
  if (target.id === 'popup_cancel') { popup.style.display = 'none'; return; }
  if (target.id === 'popup_ok') { popup.style.display = 'none'; popup.go(); return; }
  var message = target.getAttribute('data-confirm');
  if (!message) return;
  event.preventDefault();
  document.getElementById('popup_message').textContent = message;
  popup.go = target.form && target.type === 'submit' ? function () { target.form.submit(); } : function () { location = target.getAttribute('data-href'); };
  popup.style.display = 'block';
});
'''

def server = HttpServer.create(new InetSocketAddress('localhost', PORT), 0)
server.createContext('/') { exchange ->
    def reply
    try {
        if (exchange.requestURI.path == '/mcm/app.js') {
            reply = [200, APP_JS]
        } else {
            reply = handle(exchange.requestMethod, exchange.requestURI.path, params(exchange.requestURI.rawQuery),
                    params(exchange.requestBody.getText('UTF-8')))
        }
    } catch (Exception e) {
        e.printStackTrace()
        reply = [500, page('Error', esc(e.toString()))]
    }
    if (reply[0] == 302) exchange.responseHeaders.add('Location', reply[1])
    def bytes = reply[0] == 302 ? new byte[0] : reply[1].toString().getBytes('UTF-8')
    exchange.responseHeaders.add('Content-Type', exchange.requestURI.path.endsWith('.js') ? 'text/javascript' : 'text/html; charset=UTF-8')
    exchange.sendResponseHeaders(reply[0], bytes.length ?: -1)
    if (bytes.length) exchange.responseBody.write(bytes)
    exchange.close()
}
server.start()
println "MCM stand-in listening on http://localhost:$PORT/mcm/"
