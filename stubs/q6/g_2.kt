// Stand-in for the module host's own module, registered beside the app's modules.
package q6

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class g_2 : Module() {
    override fun definition() = ModuleDefinition { Name("HostErrors") }
}
