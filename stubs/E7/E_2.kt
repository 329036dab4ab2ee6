// Stand-in for the holder of the React host, built once per process.
package E7

import com.facebook.react.ReactHost

object E_2 {
    @JvmField var a: ReactHost? = null
}
