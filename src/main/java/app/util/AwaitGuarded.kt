package app.util

/** Runs the guard (which throws when the task may not run), then the task. */
suspend fun awaitGuarded(task: suspend () -> Any?, guard: () -> Unit): Any? {
    guard()
    return task()
}
