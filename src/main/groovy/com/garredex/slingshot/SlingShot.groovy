/*
 * The start of the framework: runs the story files that it is given (a folder gives its *.story
 * files) in one browser and writes the report of each story to target/report.json. A story holds
 * annotation lines (@Name(values)), "Feature:", "Background:" (a file of the background folder)
 * and "Scenario:" lines, and step lines. Each scenario starts on the application's page, runs the
 * background's steps and then its own. Exits with 1 when a step failed.
 */
package com.garredex.slingshot

import com.garredex.app.dsl.CommonManager
import com.garredex.common.pages.PageDefs
import com.garredex.model.ExceptionOutcome
import com.garredex.model.Outcome
import com.garredex.slingshot.aggregator.report.Report
import com.garredex.slingshot.browser.SlingShotWeb
import com.garredex.slingshot.commands.ClickCommand
import com.garredex.slingshot.hook.ShutdownHook
import com.garredex.slingshot.model.Background
import com.garredex.slingshot.model.Scenario
import com.garredex.slingshot.model.Step
import com.garredex.slingshot.parser.AnnotationParser
import com.garredex.slingshot.parser.BackgroundParser

class SlingShot {

	static final REPORT_FILE = 'target/report.json'

	def web = new SlingShotWeb()
	def manager = new CommonManager()
	def backgroundParser
	def failed = false

	SlingShot() {
		ShutdownHook.addShutdownHook(new Thread({ web.close() }))
		def props = new Properties()
		new File('configuration/Application_config.properties').withInputStream { props.load(it) }
		backgroundParser = new BackgroundParser(folder: props.BACKGROUND_FOLDER, extension: props.BACKGROUND_EXTENSION)
	}

	static void main(String[] args) {
		def slingShot = new SlingShot()
		def stories = args.collectMany { def file = new File(it); file.directory ? file.listFiles().findAll { it.name.endsWith('.story') }.sort() : [file] }
		def reports = stories.collect { slingShot.run(it) }
		new File(REPORT_FILE).with { parentFile.mkdirs(); text = '[' + reports*.json().join(',') + ']' }
		println "Report: ${REPORT_FILE}"
		System.exit(slingShot.failed ? 1 : 0)
	}

	/**
	 * Runs the scenarios of a story and gives its report.
	 */
	def run(File story) {
		def report = new Report(name: story.name)
		def annotations = []
		def background = []
		def scenarios = []
		story.readLines()*.trim().findAll().each { line ->
			def (keyword, text) = (line.split(':', 2) as List)*.trim() + [null]
			if (line.startsWith('@')) annotations.addAll(new AnnotationParser().parse(line))
			else if (keyword == 'Feature') report.name = text
			else if (keyword == 'Background') background = backgroundParser.parse(text).readLines()*.trim().findAll()
			else if (keyword == 'Scenario') scenarios << [name: text, lines: []]
			else scenarios.last().lines << line
		}
		report.description = annotations.join(' ')
		scenarios.each {
			web.initialize()
			report.elements << runSteps(new Background(name: 'Background'), background) << runSteps(new Scenario(name: it.name), it.lines)
		}
		return report
	}

	/**
	 * Runs each step line, once per row of its DATA sheet, into a report step of the scenario.
	 */
	def runSteps(scenario, lines) {
		lines.each { line ->
			def step = new Step()
			step.parse(line)
			def rows = step.sheetName ? step.dataReader.read(step.sheetName).collect { it as List } : [[]]
			rows.each { row ->
				def run = step.sheetName ? step.cloneMe() : step
				run.data = row
				run.generateReport(scenario.steps.size() + 1).outcome = execute(run)
				run.step.output = PageDefs.getCurrentPageKey(web.browser) ?: ''
				scenario.steps << run.step
			}
		}
		return scenario
	}

	/**
	 * Runs the step's commands in turn until one does not succeed, and gives the last outcome.
	 */
	def execute(step) {
		def outcome = null
		try {
			for (command in step.tokenize()) {
				outcome = command.action == 'CLICK' ? ClickCommand.execute(web.browser, command.parameter) :
						manager."${command.action}"(web.browser, step.data)
				if (outcome instanceof Outcome && !outcome.success) break
			}
		} catch (Exception e) {
			outcome = new ExceptionOutcome(e)
			web.takeScreenShot('Exception')
			web.handleException()
		}
		if (outcome instanceof Outcome && !outcome.success) failed = true
		return outcome
	}
}
