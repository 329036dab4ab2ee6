/*
 * Each run asks the input method service to show the soft keyboard for the stored view with the
 * stored flags.
 */
package compat

import android.view.View
import android.view.inputmethod.InputMethodManager

class ShowImeRunnable(private val view: View, private val flags: Int) : Runnable {
    override fun run() {
        (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, flags)
    }
}
