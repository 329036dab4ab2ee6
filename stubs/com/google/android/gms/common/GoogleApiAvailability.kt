// Stand-in for Play services' availability check: reads the installed packages.
package com.google.android.gms.common

import android.content.Context
import android.content.pm.PackageManager

class GoogleApiAvailability private constructor() {
    /** SUCCESS only when Play services are installed and enabled. */
    fun isGooglePlayServicesAvailable(context: Context): Int = try {
        if (context.packageManager.getApplicationInfo("com.google.android.gms", 0).enabled) {
            ConnectionResult.SUCCESS
        } else {
            ConnectionResult.SERVICE_MISSING
        }
    } catch (e: PackageManager.NameNotFoundException) {
        ConnectionResult.SERVICE_MISSING
    }

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance() = instance
    }
}
