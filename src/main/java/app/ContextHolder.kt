/*
 * Holds an Android Context, exposed to Java as a plain public field.
 */
package app

import android.content.Context

class ContextHolder(@JvmField val context: Context)
