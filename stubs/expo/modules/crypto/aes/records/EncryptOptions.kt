// Stand-in for the crypto module's AES record of encrypt options.
package expo.modules.crypto.aes.records

import expo.modules.kotlin.types.Either
import expo.modules.kotlin.types.EitherOfThree

class EncryptOptions(
    var nonce: EitherOfThree<String, ByteArray, Int>? = null,
    var tagLength: Int? = null,
    var additionalData: Either<ByteArray, String>? = null
)
