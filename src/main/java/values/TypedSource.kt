/*
 * Something that can report the ValueKind of the value it supplies.
 */
package values

import kinds.ValueKind

interface TypedSource {
    fun getValueType(): ValueKind
}
