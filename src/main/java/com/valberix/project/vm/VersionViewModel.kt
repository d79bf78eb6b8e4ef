/*
 * Checks for a newer app version and downloads the update APK, showing progress on a
 * ProgressButton. preDownload is the entry point: it checks write-storage permission, then either
 * asks for it or calls startDownLoad. startDownLoad starts UpdateAppService, and the
 * ApkDownLoadUtils listener turns its callbacks into button and dialog updates. The service is
 * stopped again on error, pause or finish.
 */
package com.valberix.project.vm

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.sj.arch.app.SharedViewModel
import com.valberix.project.backend.beans.VersionBean
import com.valberix.project.backend.source.VersionDataSource
import com.valberix.project.profile.version.UpdateAppService
import com.valberix.project.utils.ApkDownLoadUtils
import com.valberix.project.ux.components.ProgressButton
import com.valberix.project.ux.dialogs.VersionUpdateDialog
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.showToast
import org.jetbrains.anko.runOnUiThread
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class VersionViewModel : SharedViewModel() {
    private val dataSource=VersionDataSource()
    fun checkVersionUpdate(
        succeed: ((VersionBean) -> Unit)? = null,
        failed: ((Throwable) -> Unit)? = null
    ) {
        // Hands fetchVersion and both optional callbacks to the request helper inherited from
        // SharedViewModel.
        request({ dataSource.fetchVersion() }, succeed, failed)
    }

    private fun startDownLoad(context: Context, view: ProgressButton, dialog: VersionUpdateDialog, url: String) {
        val service = Intent(context, UpdateAppService::class.java)
        // The service is started before the download begins, so onError, onPause and onFinish each
        // keep their own stopService call.
        context.startService(service)
        ApkDownLoadUtils.download(url, object : ApkDownLoadUtils.DownloadProgressListener {
            override fun onStart() {
            }

            override fun onError(e: Throwable) {
                context.stopService(service)
                // Clicking the button retries the download
                view.throttleClick { startDownLoad(context, view, dialog, url) }
                context.runOnUiThread {
                    "下载出错".showToast()
                    view.reset()
                    view.text = "点击重新下载"
                    view.isEnabled = true
                }

            }


            override fun onProgress(progress: Int) {
                // Posts button changes to the UI thread and keeps the button disabled while
                // progress arrives.
                context.runOnUiThread {
                    view.isEnabled = false
                    view.progress = progress
                    view.text = "正在下载...$progress%"
                }

            }

            override fun onPause() {
                context.stopService(service)

            }

            override fun onFinish() {
                context.runOnUiThread {
                    "下载完成,自动安装".showToast()
                    view.isEnabled = true
                }
                // After completion the update dialog is dismissed and the service is stopped.
                dialog.dismiss()
                context.stopService(service)
            }
        })
    }


    /**
     * The view is cast to ProgressButton, and on the permission request path the context is cast
     * to Activity, so callers must pass those types.
     */
    @AfterPermissionGranted(4)
    fun preDownload(c: Context, view: View, dialog: VersionUpdateDialog, url: String) {
        val ss = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(c, *ss))
            startDownLoad(c, view as ProgressButton, dialog, url)
        else
            EasyPermissions.requestPermissions(
                c as Activity,
                "更新APP需要以下权限:\n\n" + "1.读写设备上的文件\n",
                3,
                *ss
            )
    }

}
