package com.veldeno.extensions

import com.adobe.fre.FREContext
import com.adobe.fre.FREFunction

/**
 * Class MyExtensionContext
 *
 * This class acts as the bridge between AIR and your Native Extension.
 */
class MyExtensionContext : FREContext() {
    override fun dispose() {
        // Cleanup resources
    }

    override fun getFunctions(): Map<String, FREFunction> {
        val functions = mutableMapOf<String, FREFunction>()

        // Register the functions to be called from AIR
        functions["SetPerformanceModeFunction"] = SetPerformanceModeFunction()
        // These keys are the names AIR calls; changing one breaks the matching AIR code, while
        // class names can change freely.
        functions["batteryAction"] = BatteryOptimFunction()

        return functions
    }
}
