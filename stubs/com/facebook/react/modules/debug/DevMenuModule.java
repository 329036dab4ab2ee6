// Stand-in for React Native's dev menu module: a() shows the menu (counted).
package com.facebook.react.modules.debug;

public final class DevMenuModule {
    public int shows;

    public static void a(DevMenuModule module) {
        module.shows++;
    }
}
