package app.fetch.di

import Z8.w_2
import com.facebook.react.bridge.ReactContext

// The fetch module's interceptor on the HTTP client, bound to its React context.
class FetchModule(val reactContext: ReactContext) : w_2
