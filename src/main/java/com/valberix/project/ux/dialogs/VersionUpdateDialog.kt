/*
 * Shows a full-screen, dimmed update notice built from a VersionBean passed in the arguments under
 * "APP_VERSION", with a title, content, an update button and, depending on updateStrategy, a close
 * icon. Neither button dismisses the dialog. Both only forward to mListener, so the caller decides
 * what closing or updating does.
 */
package com.valberix.project.ux.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import com.sj.arch.app.fragmentation.DialogFragmentBase
import com.valberix.project.R
import com.valberix.project.backend.beans.VersionBean
import com.valberix.project.ux.extensions.throttleClick
import kotlinx.android.synthetic.main.dialog_version_update.*

class VersionUpdateDialog : DialogFragmentBase() {

    var versionBean: VersionBean = VersionBean()

    // Set by the caller; while it is null, both buttons do nothing.
    var mListener: VersionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // A missing arguments bundle or key falls back to an empty VersionBean instead of failing.
        versionBean = arguments?.getParcelable<VersionBean>("APP_VERSION") ?: VersionBean()
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_version_update
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDimAmount(0.5f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tv_update_content.text = versionBean.content
        // TextUtils.isEmpty treats both null and "" as empty, and either case falls back to the
        // fixed default title.
        if (TextUtils.isEmpty(versionBean.title)) {
            tv_title.text = "新版本更新提醒"
        } else {
            tv_title.text = versionBean.title
        }
        // Only the value 1 hides the close icon and its line; any other value, such as 0 or 2,
        // shows them.
        if (versionBean.updateStrategy != 1) {
            line.visibility = View.VISIBLE
            iv_close.visibility = View.VISIBLE
        } else {
            line.visibility = View.GONE
            iv_close.visibility = View.GONE
        }
        iv_close.throttleClick {
            mListener?.onDismiss()
        }
        tv_update.throttleClick {
            // Passes the update button view itself, so the listener can change it in place.
            mListener?.onUpdate(tv_update)
        }
    }

    interface VersionListener {
        fun onDismiss()
        fun onUpdate(progressBtn: View)
    }
}
