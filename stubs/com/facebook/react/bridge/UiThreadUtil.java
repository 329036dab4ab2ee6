// Stand-in for React Native's UI-thread helper: the UI thread is the main looper's.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtil {
    public static boolean isOnUiThread() {
        return Looper.getMainLooper().isCurrentThread();
    }

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
