/*
 * Passes window and controller to InsetsController26 unchanged, adding no behaviour.
 */
package compat

import android.view.Window
import app.wrapper.ResourceWrapper

open class InsetsController30(window: Window?, controller: ResourceWrapper) : InsetsController26(window, controller)
