// Stand-in for React Native's event dispatcher.
package com.facebook.react.uimanager.events;

public interface EventDispatcher {
    void b(Object event);
}
