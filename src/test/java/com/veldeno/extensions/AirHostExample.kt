/*
 * Drives the extension the way an AIR host would, inside a Robolectric activity: initialize,
 * create a context, hand it the activity, call each function by name, then dispose the context
 * before the extension. It then idles the main looper so queued window changes land, and prints
 * the window flags, the started intent and the recorded status events.
 */
package com.veldeno.extensions

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The start: plays AIR's part in loading and driving the extension, and prints what comes back. */
@RunWith(RobolectricTestRunner::class)
class AirHostExample {
    @Test fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val extension = MyExtension()
        extension.initialize()
        val context = extension.createContext(null)
        // The context has no activity until the host sets it, and both functions return null
        // without one.
        context.activity = activity
        for (name in listOf("SetPerformanceModeFunction", "batteryAction")) {
            val result = context.getFunctions().getValue(name).call(context, arrayOf())
            println("$name returned ${result?.getAsBool()}")
        }
        // The window flags change only once queued main-thread work has run.
        ShadowLooper.idleMainLooper()
        val attributes = activity.window.attributes
        println("window flags 0x%x, private flags 0x%x".format(attributes.flags, attributes.privateFlags))
        val intent = shadowOf(activity).nextStartedActivity
        println("started ${intent.action} for ${intent.data}")
        println("status events ${context.events}")
        context.dispose()
        extension.dispose()
    }
}
