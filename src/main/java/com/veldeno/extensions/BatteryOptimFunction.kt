/*
 * Asks Android to exempt the host app from battery optimization: it opens the per-app exemption
 * prompt and returns true, or, if that launch throws, opens the general settings list and returns
 * false.
 */
package com.veldeno.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.adobe.fre.FREContext
import com.adobe.fre.FREFunction
import com.adobe.fre.FREObject

class BatteryOptimFunction : FREFunction {
    override fun call(context: FREContext?, args: Array<out FREObject>?): FREObject? {
        // With no activity nothing can be launched, so AIR gets null instead of a Boolean.
        val activity: Activity = context?.activity ?: return null
        val packageName = activity.packageName

        return try {
            // Prova il popup diretto
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:$packageName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            FREObject.newObject(true)
        } catch (e: Exception) {
            // Se fallisce, apri le impostazioni generali
            try {
                activity.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            } catch (e2: Exception) {
                // Segnala l'errore ad AIR
                context?.dispatchStatusEventAsync("LOG_EVENT", "Fail: " + e2.message)
            }
            // False is returned even when the settings list opened, and a second failure is only
            // reported as a LOG_EVENT status event.
            FREObject.newObject(false)
        }
    }
}
