/*
 * Declares an empty class with no state or behaviour.
 */
package app.wrapper

class ReferenceLeakTracker
