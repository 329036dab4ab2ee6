/*
 * Tests the PgpostPrivacy module definition's copySensitive, setScreenSecure and hasGooglePlay
 * functions. Each is called with and without a React context or a current activity. module()
 * builds the definition on an AppContext over the given context and checks the definition's name
 * each time.
 */
package app.privacy

import android.app.Activity
import android.content.ClipDescription.EXTRA_IS_SENSITIVE
import android.content.ClipboardManager
import android.content.pm.*
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import com.facebook.react.bridge.ReactContext
import expo.modules.kotlin.AppContext
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyModuleTest {
  private val app = RuntimeEnvironment.getApplication()

  private fun module(context: ReactContext?) =
      PrivacyModule().apply { appContext = AppContext(context) }.definition().also { assertEquals("PgpostPrivacy", it.name) }

  @Test
  fun copySensitiveFlagsTheClip() {
    val clipboard = app.getSystemService(ClipboardManager::class.java)!!
    // With no React context the copy does nothing. With one, the text lands on the clipboard with
    // EXTRA_IS_SENSITIVE set in the description extras.
    module(null).call("copySensitive", "pw", 60.0)
    assertFalse(clipboard.hasPrimaryClip())
    module(ReactContext(app)).call("copySensitive", "pw", 60.0)
    assertEquals("pw", clipboard.primaryClip!!.getItemAt(0).text)
    assertTrue(clipboard.primaryClipDescription!!.extras.getBoolean(EXTRA_IS_SENSITIVE))
  }

  @Test
  fun setScreenSecureTogglesFlagSecure() {
    val activity = Robolectric.setupActivity(Activity::class.java)
    // Without a current activity the call has no effect. With one, true sets FLAG_SECURE and false
    // clears it.
    module(ReactContext(app)).call("setScreenSecure", true)
    val module = module(ReactContext(app).apply { currentActivity = activity })
    module.call("setScreenSecure", true)
    assertEquals(FLAG_SECURE, activity.window.attributes.flags and FLAG_SECURE)
    module.call("setScreenSecure", false)
    assertEquals(0, activity.window.attributes.flags and FLAG_SECURE)
  }

  @Test
  fun hasGooglePlayNeedsAnEnabledStore() {
    val module = module(ReactContext(app))
    val store = "com.android.vending"
    // The result is true only when the store package is installed and enabled and a React context
    // exists.
    assertEquals(false, module.call("hasGooglePlay"))
    shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = store; applicationInfo = ApplicationInfo() })
    assertEquals(true, module.call("hasGooglePlay"))
    assertEquals(false, module(null).call("hasGooglePlay"))
    app.packageManager.setApplicationEnabledSetting(store, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0)
    assertEquals(false, module.call("hasGooglePlay"))
  }
}
