/* Writes a surface log line at a level named v, d, i, w or e. */
package app.logging;

import android.util.Log;

public final class SurfaceLogger {
    public static void log(String level, String message) {
        Log.println("vdiwe".indexOf(level) + Log.VERBOSE, "SurfaceMountingManager", message);
    }
}
