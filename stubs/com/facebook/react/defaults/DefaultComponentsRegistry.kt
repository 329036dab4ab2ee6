// Stand-in for React Native's default components registry.
package com.facebook.react.defaults

import com.facebook.react.fabric.ComponentFactory

object DefaultComponentsRegistry {
    @JvmStatic
    fun register(factory: ComponentFactory) {
        factory.components.addAll(listOf("View", "Text", "Image", "ScrollView"))
    }
}
