/*
 * Checks for an app update each time an observed activity starts and, by the update strategy in
 * the fetched VersionBean, queues a version dialog through DialogManager. onStart stores the
 * VersionViewModel that checkAppUpdate and the dialog's download action use, so it must run first.
 * Whether the check succeeds or fails, the DialogManager poll is then started.
 */
package com.valberix.project.updates

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProviders

import com.sj.arch.app.ActivityBase
import com.valberix.project.backend.beans.VersionBean
import com.valberix.project.router.DialogManager
import com.valberix.project.utils.ApkOperationUtils
import com.valberix.project.utils.SharedPreferenceUtils
import com.valberix.project.ux.dialogs.VersionUpdateDialog
import com.valberix.project.vm.VersionViewModel

class UpdateStrategy : LifecycleObserver {
    private var mVersionViewModel: VersionViewModel? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        // Owners that are not ActivityBase are ignored, leaving the view model unset and no check
        // made.
        if (owner is ActivityBase) {
            mVersionViewModel = ViewModelProviders.of(owner).get(VersionViewModel::class.java)
            checkAppUpdate(owner)
        }
    }

    /**
     * 检查软件是否更新
     */
    private fun checkAppUpdate(activityBase: ActivityBase) {
        mVersionViewModel?.apply {
            checkVersionUpdate({ versionBean ->
                versionBean?.apply {
                    // Strategy 1 shows a dialog that cannot be cancelled and finishes the activity
                    // on dismiss. Strategy 2 shows a cancellable dialog on every start. Strategy 3
                    // shows it once per new version. Any other value shows nothing.
                    when (updateStrategy) {
                        1 -> showUpdatesDialog(activityBase, this)
                        2 -> showUpdatesDialog(activityBase, this)
                        // 每个新版本只提示一次
                        3 -> {
                            // With no stored version, return@apply leaves only this block, so no
                            // dialog is posted, yet the poll below still starts.
                            val version = SharedPreferenceUtils.readString(activityBase, "APP_VERSION") ?: return@apply
                            // Dotted parts are compared numerically, so "1.10" counts as newer than "1.9".
                            if (isOlderVersion(version, ver)) {
                                SharedPreferenceUtils.keepContent(activityBase, "APP_VERSION", ver)
                                showUpdatesDialog(activityBase, this)
                            }
                        }
                    }
                }
                // Runs after the version handling, so the queue starts only once any dialog from
                // this check is in it.
                DialogManager.getInstance().startPoll(activityBase.supportFragmentManager)
            }, {
                DialogManager.getInstance().startPoll(activityBase.supportFragmentManager)
            })

        }
    }


    private fun showUpdatesDialog(activityBase: ActivityBase, versionBean: VersionBean) {
        val dialog = VersionUpdateDialog()
        val bundle = Bundle()
        bundle.putParcelable("APP_VERSION", versionBean)
        dialog.arguments = bundle
        dialog.setCancelable(versionBean.updateStrategy != 1)
        dialog.mListener = object : VersionUpdateDialog.VersionListener {
            override fun onUpdate(progressBtn: View) {
                // The saved package is deleted before preDownload starts a new download.
                downloadApk(activityBase)
                mVersionViewModel?.preDownload(
                    activityBase,
                    progressBtn,
                    dialog,
                    versionBean.url
                )
            }

            override fun onDismiss() {
                if (versionBean.updateStrategy == 1) {
                    activityBase.finish()
                } else {
                    dialog.dismiss()
                }
            }

        }

        DialogManager.getInstance().post(
            dialog,
            activityBase.supportFragmentManager,
            0
        )
    }


    /**
     * 删除之前保存的安装包
     */
    private fun downloadApk(activityBase: ActivityBase) {
        if (SharedPreferenceUtils.readString(activityBase, "KEY_OF_SP_APK_PATH") != null)
            ApkOperationUtils.deleteInstalledApk(activityBase, "KEY_OF_SP_APK_PATH")
    }

    private fun isOlderVersion(stored: String, offered: String): Boolean {
        val a = stored.split(".")
        val b = offered.split(".")
        // Missing parts count as "0", so "1.2" against "1.2.0" is equal and gives false. A part
        // that is not a number falls back to string order, so for "1.a" against "1.b", "a" is
        // compared with "b".
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i) ?: "0"
            val y = b.getOrNull(i) ?: "0"
            val nx = x.toIntOrNull()
            val ny = y.toIntOrNull()
            val c = if (nx != null && ny != null) nx.compareTo(ny) else x.compareTo(y)
            if (c != 0) return c < 0
        }
        // Equal versions are not older, so the dialog is not shown again for the version already
        // stored.
        return false
    }

}
