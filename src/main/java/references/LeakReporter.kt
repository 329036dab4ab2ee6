/*
 * Reports a SharedRef left unclosed, with an optional throwable, and checks a tracker.
 */
package references

interface LeakReporter {
    fun checkTracker()
    fun reportUnclosedReference(reference: SharedRef, throwable: Throwable?)
}
