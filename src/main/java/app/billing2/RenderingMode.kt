/*
 * How billing screens render: unspecified, or rendered by Google.
 */
package app.billing2

enum class RenderingMode { Unspecified, GoogleRendered }
