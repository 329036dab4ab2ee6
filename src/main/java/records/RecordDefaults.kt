/*
 * Provides a default array of four descriptor entries, each built with 8.
 */
package records

import descriptors.DescriptorEntry

object RecordDefaults {
    val DEFAULT_ENTRIES = Array(4) { DescriptorEntry(8) }
}
