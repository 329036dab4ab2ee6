/*
 * An enum with one constant, DEFAULT, separate from metadata.Types.
 */
package types

enum class Types { DEFAULT }
