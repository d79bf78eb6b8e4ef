/*
 * Keeps one UpdateAppReceiver registered for the app's update and re-download broadcast actions
 * for as long as the service lives; binding is not supported.
 */
package com.valberix.project.profile.version

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

class UpdateAppService : Service() {
    private val updateAppReceiver = UpdateAppReceiver()

    override fun onCreate() {
        super.onCreate()
        // Each action string is the package name with the suffix joined directly, with no
        // separator between them.
        registerReceiver(updateAppReceiver, IntentFilter("${packageName}action_update"))
        registerReceiver(updateAppReceiver, IntentFilter("${packageName}action_re_download"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // One call covers both filters, since the same receiver object was registered for each.
        unregisterReceiver(updateAppReceiver)
    }

    override fun onBind(intent: Intent): IBinder? = null
}
