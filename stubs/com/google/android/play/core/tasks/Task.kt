// Stand-in for the review service's task: already complete, with a result or an exception.
package com.google.android.play.core.tasks

class Task<T : Any>(private val value: T?, val exception: Exception?) {
    val isSuccessful: Boolean
        get() = exception == null

    val result: T
        get() = value ?: throw IllegalStateException("The task failed", exception)

    fun addOnCompleteListener(listener: (Task<T>) -> Unit): Task<T> = apply { listener(this) }
}
