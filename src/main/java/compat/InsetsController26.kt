/*
 * Passes window and controller to InsetsControllerBase, adding nothing; stays open for subclasses.
 */
package compat

import android.view.Window
import app.wrapper.ResourceWrapper

open class InsetsController26(window: Window?, controller: ResourceWrapper) : InsetsControllerBase(window, controller)
