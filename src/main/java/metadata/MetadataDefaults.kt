/*
 * Keeps one shared array of four descriptor entries, each built with 8.
 */
package metadata

import descriptors.DescriptorEntry

object MetadataDefaults {
    val FLAGS = Array(4) { DescriptorEntry(8) }
}
