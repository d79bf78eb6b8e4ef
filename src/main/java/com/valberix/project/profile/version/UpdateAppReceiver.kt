package com.valberix.project.profile.version

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valberix.project.backend.KEY_OF_SP_APK_PATH
import com.valberix.project.utils.ApkDownLoadUtils
import com.valberix.project.utils.ApkOperationUtils
import com.valberix.project.utils.SharedPreferenceUtils
import java.io.File

/**
 * Registered by [UpdateAppService] while an update downloads: "<package>action_update" installs the
 * downloaded package, "<package>action_re_download" downloads the intent's data URL again.
 */
class UpdateAppReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "${context.packageName}action_update" -> {
                val path = SharedPreferenceUtils.readString(context, KEY_OF_SP_APK_PATH)
                if (!path.isNullOrEmpty() && File(path).exists()) {
                    ApkOperationUtils.installApk(context, File(path))
                }
            }
            "${context.packageName}action_re_download" -> {
                intent.dataString?.let {
                    ApkDownLoadUtils.download(it, object : ApkDownLoadUtils.DownloadProgressListener {})
                }
            }
        }
    }
}
