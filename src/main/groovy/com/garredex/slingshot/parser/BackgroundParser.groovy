/*
 * Reads and logs a background file's text from a configured folder.
 */
package com.garredex.slingshot.parser

import groovy.util.logging.Log4j

@Log4j
class BackgroundParser{
    //reads the background file from the background folder
    def folder
    def extension

    def parse(def backgroundFile){
	log.info "Parsing the background file ${backgroundFile} from background folder"
    
    // The parts are joined with no separator, so folder must end with one.
    def backgroundText = new File(folder+backgroundFile+extension)?.text              
    log.info ("Contents is :: ")
    log.info (backgroundText)
    
    return backgroundText
    
    }
}
