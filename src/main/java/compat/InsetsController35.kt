/*
 * Last link of the controller chain, adding nothing; it cannot be subclassed.
 */
package compat

import android.view.Window
import app.wrapper.ResourceWrapper

class InsetsController35(window: Window?, controller: ResourceWrapper) : InsetsController30(window, controller)
