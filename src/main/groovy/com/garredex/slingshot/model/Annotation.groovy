/*
 * Models an annotation as a name plus a list of string values, rendered as text by toString.
 */
package com.garredex.slingshot.model

/**
 * Represents an annotation with a name and values.
 *
 */
class Annotation {

    /**
     * The name of an annotation.
     */
    public String annotationName

    /**
     * Annotation values.
     */
    public List<String> values = new ArrayList<>()

    /**
     * Format is annotationName([value, value, ...]).
     */
    @Override
    String toString() {
        // For a name Tag with values a and b, this gives "Tag([a, b])"; a null name prints as
        // "null".
        return annotationName + "(" + values + ")"
    }
}
