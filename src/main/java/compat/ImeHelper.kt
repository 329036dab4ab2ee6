/*
 * Holds a fixed int kind and a view that can be replaced or cleared.
 */
package compat

import android.view.View

class ImeHelper(@JvmField val kind: Int, @JvmField var view: View?)
