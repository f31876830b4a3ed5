/*
 * Builds one test step from story-file lines. parse keeps each non-empty line trimmed in
 * definition. processCommands matches the line's words against the keywords bean: DATA sets
 * sheetName, and each other keyword adds a Command. tokenize returns the commands, and
 * generateReport names the report step. Beans come from SpringContextManager, so the context must
 * be ready before a Step is created.
 */
package com.garredex.slingshot.model

import com.garredex.slingshot.spring.SpringContextManager
import com.garredex.slingshot.aggregator.report.Step as ReportStep

import groovy.transform.ToString
import org.apache.log4j.Logger

/**
 * The model is populated when the story file is parsed. Different methods are offered to publish the model according to the log/report formats
 *
 */
@ToString
class Step {

    private static final Logger log = Logger.getLogger("com.garredex.slingshot.model.Step")
    def dataReader = SpringContextManager.getBean("dataReader")
    def sheetName
    def definition = []
    def commands = []
    def step = new ReportStep()
    def data

    /**
     * Tokenize the line from story file and form a step in a test case.
     *
     * @param line The line in story file that needs to be parsed
     *
     * @return the keyword tokens found in the line, or null
     */
    def parse(line){
        if(line){
            // Lines that are null or empty never reach here, so definition only grows with real
            // content.
            definition << line?.trim()
            return processCommands(line)
        }
    }

    /**
     * Copies this step with a fresh report step and no data
     */
    def cloneMe(){
        // The map constructor gets the same definition and commands list objects, so the clone and
        // the original share them.
        def propsMap = this.properties
        propsMap.remove("metaClass")
        propsMap.remove("class")

        def cloned = new Step(propsMap)
        // A new report step keeps generateReport on the clone from renaming the original's step.
        cloned.step = new ReportStep()
        cloned.data = null
        return cloned
    }

    /**
     * Finds which tokens the line has and adds a command for each
     *
     * @param line The line that needs to be parsed
     *
     * @return the keyword tokens found in the line, or null
     */
    def processCommands(line){
        def tokensInLine = line?.tokenize()
        def tokenCollection = SpringContextManager.getBean("keywords").intersect(tokensInLine)

        if(tokenCollection){
            // each returns tokenCollection itself; the closure's return values are thrown away.
            return tokenCollection.each{
                def indexPositionOfToken = tokensInLine?.indexOf(it)
                // indexOf gives the first occurrence, so a repeated keyword is handled once.
                if(indexPositionOfToken >= 0 && tokensInLine){
                    def token = it
                    if(token == "DATA"){
                        // the token after DATA names the sheet
                        if(indexPositionOfToken+1 < tokensInLine.size()){
                            log.info "Token & Data"
                            return sheetName =tokensInLine?.get(indexPositionOfToken+1)
                        }
                        return null
                    }
                    def command = new Command()
                    command.action = token
                    // A keyword that ends the line gets a Command with no parameter.
                    if(indexPositionOfToken+1 < tokensInLine.size()){
                        command.parameter =tokensInLine?.get(indexPositionOfToken+1)
                    }

                    return commands.add(command)
                }
                return null
            }
        }
        return null
    }

    /**
     * Generates the step bean in the report, which is part of the scenario bean
     *
     * @param serialNumber Sequence in which this step appears within a scenario
     *
     * @return The step bean in the report, which is part of the scenario bean
     */
    def generateReport(serialNumber){
        // For example, serialNumber 2 and definition ["Given a", "When b"] give "2. Given aWhen
        // b".
        step.name = serialNumber+". "+definition?.join("")
        step.keyword=""
        return step
    }

    /**
     * Get list of commands in the step
     *
     * @return list of commands
     */
    def tokenize(){
        return commands
    }
}
