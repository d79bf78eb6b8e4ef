/*
 * Places a phone call to a number from a fragment, dialing directly when CALL_PHONE is already
 * granted and otherwise asking for it through EasyPermissions with a rationale.
 */
package com.valberix.project.utils

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

object IntentUtils {
    @AfterPermissionGranted(1001)
    fun callPhone(fragment: Fragment, phoneNum: String) {
        // A detached fragment has no context, so the whole call does nothing.
        fragment.context?.let { context ->
            if (EasyPermissions.hasPermissions(context, Manifest.permission.CALL_PHONE)) {
                val intent = Intent(Intent.ACTION_CALL)
                val data = Uri.parse("tel:" + phoneNum)
                intent.data = data
                context.startActivity(intent)
            } else {
                // No call is placed on this branch; the user has to trigger callPhone again once
                // the permission is granted.
                EasyPermissions.requestPermissions(
                    fragment,
                    "拨打电话需要以下权限:\n\n1.拨打电话",
                    3,
                    Manifest.permission.CALL_PHONE
                )
            }
        }
    }
}
