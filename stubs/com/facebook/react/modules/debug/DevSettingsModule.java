// Stand-in for React Native's dev settings module: a() reloads the app (counted).
package com.facebook.react.modules.debug;

public final class DevSettingsModule {
    public int reloads;

    public static void a(DevSettingsModule module) {
        module.reloads++;
    }
}
