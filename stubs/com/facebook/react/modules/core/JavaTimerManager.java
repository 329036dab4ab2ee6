// Stand-in for React Native's timer manager: context k, running-tasks flag s; a()/b() clear its frame/idle callbacks.
package com.facebook.react.modules.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class JavaTimerManager {
    public final Object k;
    public final AtomicBoolean s = new AtomicBoolean(true);
    public boolean framePosted = true;
    public boolean idlePosted = true;

    public JavaTimerManager(Object context) {
        k = context;
    }

    public void a() {
        framePosted = false;
    }

    public void b() {
        idlePosted = false;
    }
}
