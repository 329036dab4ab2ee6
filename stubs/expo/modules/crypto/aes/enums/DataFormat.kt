// Stand-in for the crypto module's output formats.
package expo.modules.crypto.aes.enums

enum class DataFormat { BYTES, BASE64 }
