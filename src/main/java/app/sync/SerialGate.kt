/*
 * Holds one coroutine Mutex; a second lock call suspends, not blocks, until unlock.
 */
package app.sync

import kotlinx.coroutines.sync.Mutex

class SerialGate {
    val mutex = Mutex()
}
