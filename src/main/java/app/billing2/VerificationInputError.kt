/*
 * An IllegalArgumentException for bad verification input; a message is required.
 */
package app.billing2

class VerificationInputError(message: String) : IllegalArgumentException(message)
