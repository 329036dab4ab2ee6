/*
 * Settings for building a client: selection mode, enabled programs and rendering mode, compared by
 * value.
 */
package app.billing2

data class ClientConfig(
    val selectionMode: BillingMode,
    val filteredOptions: Set<BillingProgram>,
    val renderingMode: RenderingMode
)
