/*
 * Base class of the page classes; the behaviour of a page lives in its static closures and forms.
 */
package com.garredex.web

abstract class WebPage {
}
