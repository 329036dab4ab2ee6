package app.savable

import H6.L_2
import R3.b_2
import e7.e
import e7.f_2
import e7.h
import e7.i
import e7.p_2
import expo.modules.kotlin.traits.SavableTrait.Companion.SavableBitmapOptions
import j7.t_2

/**
 * Only property index 0, compression, exists; any other index throws IndexOutOfBoundsException.
 */
class SavableBitmapOptionsProperties : i {
    override fun a(obj: Any?, index: Int, value: Any?) {
        if (index != 0) {
            throw IndexOutOfBoundsException(index.toString())
        }
        (obj as SavableBitmapOptions).compression = (value as Int)
    }

    override fun b(index: Int, obj: Any?): Any? {
        if (index != 0) {
            throw IndexOutOfBoundsException(index.toString())
        }
        return (obj as SavableBitmapOptions).compression
    }

    companion object {
        @JvmField
        val descriptor = f_2(
            SavableBitmapOptions::class.java,
            arrayOf(b_2(L_2::class.java, t_2.k, 21, false)),
            arrayOf(h("compression", e.a, p_2.a, 0, SavableBitmapOptionsProperties())),
            arrayOf(E0.a_2(8), E0.a_2(8), E0.a_2(8), E0.a_2(8), E0.a_2(8))
        )
    }
}
