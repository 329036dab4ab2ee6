package app.fetch.di

import Z8.w_2

// The interceptor that follows the fetch module's on the HTTP client.
object DefaultInterceptor : w_2
