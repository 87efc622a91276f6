package com.veldeno.extensions

import com.adobe.fre.FREContext
import com.adobe.fre.FREExtension

/**
 * Class MyExtension
 *
 * This class represents the ANE's main entry point.
 */
class MyExtension : FREExtension {
    /**
     * A new context is created on every call; extData is ignored, so all contexts behave the same.
     */
    override fun createContext(extData: String?): FREContext {
        // This is the context that will be mapped to your Native Extension in AIR
        return MyExtensionContext()
    }

    override fun initialize() {
        // This is called when the ANE is loaded
    }

    override fun dispose() {
        // This is called when the ANE is unloaded
    }
}
