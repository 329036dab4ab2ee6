// Stand-in for a view's controller: `H` the view it controls.
package l5

import android.view.View

class i(@JvmField val H: View)
