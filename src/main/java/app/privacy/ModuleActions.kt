/*
 * Carries out the privacy module's device actions on the clipboard, the window's secure flag and
 * the installed packages. Each action reads the React context or current activity from the
 * module's appContext and does nothing, or returns false, when that is null.
 */
package app.privacy

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.PersistableBundle
import android.view.WindowManager

internal class ModuleActions(
    private val module: PrivacyModule,
) {

  fun copySensitive(text: String) {
      val context = module.appContext.reactContext
      if (context != null) {
          val clipboard =
              context.getSystemService(Context.CLIPBOARD_SERVICE) as
                  ClipboardManager
          val clip = ClipData.newPlainText("", text)
          // Flags the clip as sensitive so the system hides its content in previews.
          clip.description.extras =
              PersistableBundle().apply {
                  putBoolean(
                      ClipDescription.EXTRA_IS_SENSITIVE,
                      true,
                  )
              }
          clipboard.setPrimaryClip(clip)
      }
  }

  fun setScreenSecure(secure: Boolean) {
      val activity = module.appContext.currentActivity
      if (activity != null) {
          // Window flags must change on the UI thread, so the change is posted there and may take
          // effect after this call returns.
          activity.runOnUiThread {
              if (secure) {
                  activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
              } else {
                  activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
              }
          }
      }
  }

  // True only when the Play Store app is installed and enabled.
  fun hasGooglePlay(): Any {
      val context = module.appContext.reactContext
      if (context == null) return false
      // When the package is not installed, getApplicationInfo throws NameNotFoundException, which
      // maps to false; when it is installed but disabled, enabled yields false.
      try {
          return context.packageManager
              .getApplicationInfo("com.android.vending", 0)
              .enabled
      } catch (e: PackageManager.NameNotFoundException) {
          return false
      }
  }
}
