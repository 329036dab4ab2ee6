// Stand-in for the review service: a review flow is had only when the store app is installed.
package com.google.android.play.core.review

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.review.ReviewInfo
import app.review.ReviewInfoBase
import app.review.StatusException
import com.google.android.gms.common.api.Status
import com.google.android.play.core.tasks.Task

class ReviewManager internal constructor(private val context: Context) {
    fun requestReviewFlow(): Task<ReviewInfoBase> = try {
        context.packageManager.getPackageInfo(STORE, 0)
        // This review flow opens the app's page in the store, unlike Play's in-app review, which
        // shows a rating dialog over the app.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)).setPackage(STORE)
        Task(ReviewInfo(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE), false), null)
    } catch (e: PackageManager.NameNotFoundException) {
        Task(null, StatusException(Status(-1, "The store app is not installed")))
    }

    fun launchReviewFlow(activity: Activity, info: ReviewInfoBase): Task<Unit> = try {
        (info as ReviewInfo).pendingIntent.send(activity, 0, null)
        Task(Unit, null)
    } catch (e: PendingIntent.CanceledException) {
        Task(null, e)
    }

    private companion object {
        const val STORE = "com.android.vending"
    }
}
