/*
 * When AIR calls it, switches the host activity's window to sustained performance mode and keeps
 * the screen on, doing both on the UI thread.
 */
package com.veldeno.extensions

import android.app.Activity
import android.view.WindowManager

import com.adobe.fre.FREContext
import com.adobe.fre.FREFunction
import com.adobe.fre.FREObject

class SetPerformanceModeFunction : FREFunction {
    override fun call(context: FREContext?, args: Array<out FREObject>?): FREObject? {
        // Get the Android Activity from the Adobe Context
        val activity: Activity? = context?.activity

        activity?.runOnUiThread {
            activity.window.setSustainedPerformanceMode(true)

            // Keep the screen on
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // Returns null without waiting for the window changes, which runOnUiThread may queue.
        return null
    }
}
