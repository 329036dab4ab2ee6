// Stand-in for the crypto module's AES record of ciphertext options.
package expo.modules.crypto.aes.records

import expo.modules.crypto.aes.enums.DataFormat

class CiphertextOptions(var includeTag: Boolean = false, var outputFormat: DataFormat = DataFormat.BYTES)
