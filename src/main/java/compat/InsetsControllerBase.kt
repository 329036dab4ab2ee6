/*
 * Root of the controller chain: stores the nullable window and controller as fields.
 */
package compat

import android.view.Window
import app.wrapper.ResourceWrapper

open class InsetsControllerBase(@JvmField val window: Window?, @JvmField val controller: ResourceWrapper)
