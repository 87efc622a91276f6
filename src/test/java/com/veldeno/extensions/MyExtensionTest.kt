/*
 * Calls the extension's two functions through its context against a fresh Robolectric activity.
 * JUnit builds a new instance per test, so the activity, context and recorded events never carry
 * over between tests.
 */
package com.veldeno.extensions

import android.app.Activity
import android.net.Uri
import android.provider.Settings
import android.view.WindowManager.LayoutParams
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MyExtensionTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = MyExtension().createContext(null).also { it.activity = activity }

    /**
     * Uses getValue, so an unregistered function name throws NoSuchElementException instead of
     * yielding null.
     */
    private fun call(name: String) = context.getFunctions().getValue(name).call(context, arrayOf())

    @Test fun setPerformanceModeKeepsScreenOnInSustainedMode() {
        assertNull(call("SetPerformanceModeFunction"))
        // The flags appear only after the main looper runs, so the mode is applied later rather
        // than during call.
        ShadowLooper.idleMainLooper()
        val attributes = activity.window.attributes
        assertTrue(attributes.flags and LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertTrue(attributes.privateFlags and LayoutParams.PRIVATE_FLAG_SUSTAINED_PERFORMANCE_MODE != 0)
    }

    @Test fun batteryActionRequestsExemptionForThisPackage() {
        assertTrue(call("batteryAction")!!.getAsBool())
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, intent.action)
        assertEquals(Uri.parse("package:" + activity.packageName), intent.data)
    }

    @Test fun batteryActionReportsFailureWhenNothingStarts() {
        // With activity checking on, an intent that nothing resolves fails to start, giving false
        // and exactly one LOG_EVENT event.
        shadowOf(activity.application).checkActivities(true)
        assertFalse(call("batteryAction")!!.getAsBool())
        assertEquals(listOf("LOG_EVENT"), context.events.map { it.first })
    }

    @Test fun withoutActivityBothReturnNull() {
        context.activity = null
        assertNull(call("SetPerformanceModeFunction"))
        assertNull(call("batteryAction"))
    }
}
