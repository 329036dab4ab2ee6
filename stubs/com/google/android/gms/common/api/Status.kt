// Stand-in for Play services' call status: a code and an optional message.
package com.google.android.gms.common.api

class Status(val statusCode: Int, val statusMessage: String?)
