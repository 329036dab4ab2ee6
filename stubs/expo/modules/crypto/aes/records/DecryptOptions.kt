// Stand-in for the crypto module's AES record of decrypt options.
package expo.modules.crypto.aes.records

import expo.modules.crypto.aes.enums.DataFormat
import expo.modules.kotlin.types.Either

class DecryptOptions(var output: DataFormat = DataFormat.BYTES, var additionalData: Either<ByteArray, String>? = null)
