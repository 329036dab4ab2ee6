// Stand-in for an output stream that counts the bytes written through it.
package g6

import java.io.FilterOutputStream
import java.io.OutputStream

class f_2(out: OutputStream) : FilterOutputStream(out) {
    private var count = 0L

    override fun write(b: Int) {
        out.write(b)
        count++
    }

    fun length() = count
}
