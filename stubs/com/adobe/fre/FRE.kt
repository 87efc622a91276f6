// Stand-in for the AIR runtime's Java API (com.adobe.fre), which AIR itself brings: only what this
// extension calls and what a host needs to drive it. Kept out of the built jar.
package com.adobe.fre

import android.app.Activity

interface FREExtension {
    fun createContext(extData: String?): FREContext
    fun initialize()
    fun dispose()
}

interface FREFunction {
    fun call(context: FREContext?, args: Array<out FREObject>?): FREObject?
}

abstract class FREContext {
    /** Handed in by the host. */
    var activity: Activity? = null

    /** Each status event, as (code, level), in the order dispatched, for the host to read. */
    val events = mutableListOf<Pair<String, String>>()

    abstract fun getFunctions(): Map<String, FREFunction>
    abstract fun dispose()

    /**
     * This only records the pair in events, while AIR's version sends a StatusEvent to
     * ActionScript.
     */
    fun dispatchStatusEventAsync(code: String, level: String) {
        events += code to level
    }
}

class FREObject private constructor(private val value: Boolean) {
    fun getAsBool() = value

    companion object {
        fun newObject(value: Boolean) = FREObject(value)
    }
}
