// Stand-in for React Native's component factory: the names of the view components registered.
package com.facebook.react.fabric

class ComponentFactory {
    @JvmField val components = ArrayList<String>()
}
