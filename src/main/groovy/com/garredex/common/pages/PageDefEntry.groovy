/*
 * Groups a key, name and class name; @ToString prints all three.
 */
package com.garredex.common.pages

import groovy.transform.ToString

@ToString
class PageDefEntry {
    String key
    String name
    String className
    PageDefEntry(String key, String name, String className) {
        this.key = key
        this.name = name
        this.className = className
    }
}
