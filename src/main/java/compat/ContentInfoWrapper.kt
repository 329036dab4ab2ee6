/*
 * Holds one ContentCompat as a Java field fixed at construction.
 */
package compat

class ContentInfoWrapper(@JvmField val compat: ContentCompat)
