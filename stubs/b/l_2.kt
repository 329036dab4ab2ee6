// Stand-in for the component activity base class.
package b

import android.app.Activity

open class l_2 : Activity()
