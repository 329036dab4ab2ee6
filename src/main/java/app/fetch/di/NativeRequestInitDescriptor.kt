/*
 * Describes NativeRequestInit to a reflection layer. A ClassDescriptor lists its four properties
 * with their annotations and type metadata, and each PropertyDescriptor carries an index plus this
 * object as its accessor. The b and a overrides read and write a property by that same index, so
 * indices 0 to 3 must stay aligned between the property list and both when blocks.
 */
package app.fetch.di


import H6.L_2

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import e7.i
import expo.modules.fetch.NativeRequestCredentials
import expo.modules.fetch.NativeRequestInit
import expo.modules.fetch.NativeRequestRedirect

import j7.t_2

import kotlin.Pair
import metadata.TypeMetadata
import reflection.ClassDescriptor
import reflection.PropertyDescriptor

// Field metadata and index-based accessors for NativeRequestInit.
object NativeRequestInitDescriptor : e7.i {
    /**
     * Property order fixes the indices: credentials 0, headers 1, method 2, redirect 3. Headers is
     * described as a List of Pair of two e7.p_2.i types, matching the List<Pair<String, String>>
     * cast in the setter.
     */
    @JvmField
    val descriptor: ClassDescriptor =
        ClassDescriptor(
            NativeRequestInit::class.java,
            arrayOf(
                AnnotationDescriptor(L_2::class.java, t_2.k, 21, false),
            ),
            arrayOf(
                PropertyDescriptor(
                    "credentials",
                    arrayOf(
                        AnnotationDescriptor(A6.a_2::class.java, t_2.k, 21, false),
                    ),
                    e7.p_2.a(NativeRequestCredentials::class.java, false, null),
                    0,
                    this,
                ),
                PropertyDescriptor(
                    "headers",
                    arrayOf(
                        AnnotationDescriptor(A6.a_2::class.java, t_2.k, 21, false),
                    ),
                    e7.p_2.b(
                        List::class.java,
                        false,
                        arrayOf<TypeMetadata>(
                            e7.p_2.b(
                                Pair::class.java,
                                false,
                                arrayOf<TypeMetadata>(e7.p_2.i, e7.p_2.i).asList(),
                            ),
                        ).asList(),
                    ),
                    1,
                    this,
                ),
                PropertyDescriptor(
                    "method",
                    arrayOf(
                        AnnotationDescriptor(A6.a_2::class.java, t_2.k, 21, false),
                    ),
                    e7.p_2.i,
                    2,
                    this,
                ),
                PropertyDescriptor(
                    "redirect",
                    arrayOf(
                        AnnotationDescriptor(A6.a_2::class.java, t_2.k, 21, false),
                    ),
                    e7.p_2.a(NativeRequestRedirect::class.java, false, null),
                    3,
                    this,
                ),
            ),
            Array(8) { DescriptorEntry(8) },
        )

    /**
     * Returns the property at index i; for example, b(2, request) yields request.method. An
     * instance that is not a NativeRequestInit fails the cast, and an index outside 0..3 throws
     * IndexOutOfBoundsException carrying that index.
     */
    override fun b(i: Int, instance: Any?): Any? =
        when (i) {
            0 -> (instance as NativeRequestInit).credentials
            1 -> (instance as NativeRequestInit).headers
            2 -> (instance as NativeRequestInit).method
            3 -> (instance as NativeRequestInit).redirect
            else -> throw IndexOutOfBoundsException(i.toString())
        }

    /**
     * Takes its arguments as instance, index, value, unlike b's index, instance. The headers cast
     * cannot check element types, so a list of other pairs is accepted and fails only when its
     * elements are later read as strings.
     */
    override fun a(instance: Any?, i: Int, value: Any?) {
        when (i) {
            0 -> (instance as NativeRequestInit).credentials = value as NativeRequestCredentials
            1 -> (instance as NativeRequestInit).headers = value as List<Pair<String, String>>
            2 -> (instance as NativeRequestInit).method = value as String
            3 -> (instance as NativeRequestInit).redirect = value as NativeRequestRedirect
            else -> throw IndexOutOfBoundsException(i.toString())
        }
    }
}
