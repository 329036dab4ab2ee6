/*
 * Registers the native module under the name PgpostPrivacy and exposes three synchronous functions
 * to JavaScript. Each call builds a fresh ModuleActions around this module and delegates to it.
 */
package app.privacy

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class PrivacyModule : Module() {
  override fun definition() =
      ModuleDefinition {
        Name("PgpostPrivacy")

        Function("copySensitive") { text: String, ttlSeconds: Double ->
          ModuleActions(this@PrivacyModule).copySensitive(text)
        }

        Function("hasGooglePlay") { ModuleActions(this@PrivacyModule).hasGooglePlay() }

        Function("setScreenSecure") { secure: Boolean ->
          ModuleActions(this@PrivacyModule).setScreenSecure(secure)
        }
      }
}
