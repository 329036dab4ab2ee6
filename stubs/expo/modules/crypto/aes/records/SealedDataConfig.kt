// Stand-in for the crypto module's AES record of a sealed data layout.
package expo.modules.crypto.aes.records

class SealedDataConfig(var ivLength: Int = 0, var tagLength: Int = 0)
