// Stand-in for React Native's device event module: a() runs the default back handler of the ref.
package com.facebook.react.modules.core;

import app.listeners.ListenerRef;

public final class DeviceEventManagerModule {
    public static void a(ListenerRef ref) {
        ref.listener.run();
    }
}
