/*
 * Turns an annotation string from a scenario step into Annotation objects: getAnnotations cuts the
 * text into one chunk per '@', and parse hands each chunk to parseAnnotation, which fills in the
 * name and the comma-separated values inside the parentheses.
 */
package com.garredex.slingshot.parser

import com.garredex.slingshot.model.Annotation
import groovy.util.logging.Log4j

//This class interprets the annotation string present in scenario file's steps and returns with Annotation Object
//It handles the Annotation Name and Values as well
@Log4j
class AnnotationParser{
    //parses the annotations
    List<Annotation> parse(String annotationStr){
        log.info("Parsing Annotation ${annotationStr}")

        List annotations = new ArrayList<Annotation>()

        // Chunks are collected from the end, so this list is reversed: "@Tag(x) @Run" yields Run
        // first, then Tag.
        for (String anno: getAnnotations(annotationStr)){
            log.info("Parsing "+anno)
            Annotation annotationObj = parseAnnotation(anno)
            log.info(annotationObj)
            annotations.add(annotationObj)

        }
        return annotations
    }

    //extracts the annotations, scanning from the last '@' backwards
    private static List<String> getAnnotations(String input){
        List annotations = new ArrayList<String>()

        String temp = input
        while(temp.indexOf('@') > -1){
            // Each pass cuts off the text from the last '@' to the end, so a chunk keeps
            // everything up to the next annotation; text before the first '@' is dropped.
            int start = temp.lastIndexOf('@')
            String anno = temp.substring(start)
            temp = temp.substring(0,start)

            if(anno==null) continue

            anno = anno.trim()
            // Collapses runs of spaces, so "@Run   now" becomes "@Run now".
            anno = anno.replaceAll(" +", " ")

            annotations.add(anno)
        }

        return annotations
    }
    
    //parses a single annotation
    private static Annotation parseAnnotation(String inputAnnotation){
        if(inputAnnotation==null) return null

        Annotation annotation = new Annotation()

        String temp = inputAnnotation

        if(temp.startsWith('@')) {
            if (temp.indexOf('(') > -1) {
                // The name is the text between '@' and the first '(', so "@Data ( a, b )" gives
                // "Data" after trimming and values "a" and "b".
                String annoName = temp.substring(1,temp.indexOf('('))
                temp = temp.substring(temp.indexOf('('))
                
                annoName = annoName?.trim()
                annotation.annotationName = annoName
                
                String values = temp.substring(temp.indexOf('(')+1)
                // Without a closing ')', all remaining characters count as values.
                if(values.indexOf(')') > -1){
                    values = values.substring(0,values.indexOf(')'))
                }
                String[] valuesArr = values.split(',')
                for(String str : valuesArr){
                    str = str.trim()
                    annotation.values.add(str)
                }
            } else {
                // With no parentheses, the rest of the chunk is the name and values stays empty.
                annotation.annotationName = temp.substring(1)
            }
        }
        
        return annotation
    }
}
