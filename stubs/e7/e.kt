// Stand-in for the short-named annotations of a record field.
package e7

import annotations.AnnotationDescriptor

object e {
    val a = arrayOf(AnnotationDescriptor(A6.a_2::class.java, j7.t_2.k, 21, false))
}
