/*
 * Exposes a shared array of four descriptor entries, each created with 8.
 */
package metadata

import descriptors.DescriptorEntry

object SharedDefinitions {
    val DEFAULT_METHODS = Array(4) { DescriptorEntry(8) }
}
