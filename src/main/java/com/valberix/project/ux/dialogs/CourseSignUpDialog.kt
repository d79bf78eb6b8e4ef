/*
 * Bottom-aligned sign-up sheet showing a QR code. Long-pressing the code opens an AlertDialog
 * asking whether to save it, and confirming copies an image through ImageUtils into a file in the
 * external image directory.
 */
package com.valberix.project.ux.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.sj.arch.app.fragmentation.DialogFragmentBase
import com.valberix.project.R
import com.valberix.project.media.image.ImageUtils
import com.valberix.project.utils.FileUtils
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.showToast
import java.io.File

class CourseSignUpDialog : DialogFragmentBase() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivClose).throttleClick { dismiss() }

        // Returning true consumes the long press.
        requireView().findViewById<SimpleDraweeView>(R.id.ivQrCode).setOnLongClickListener {
            saveQrCode()
            true
        }
    }

    private fun saveQrCode() {
        AlertDialog.Builder()
            .setContent("长按保存二维码")
            .setConfirm("保存", object : AlertDialog.OnConfirmListener {
                override fun onConfirm(view: View) {
                    // Nothing is saved if the fragment has no context; every save targets the same
                    // fixed file name.
                    context?.let { ctx ->
                        val imgFile = FileUtils.getExternalImageDir(ctx)
                        val saveFile = File(imgFile, "SKLQRCode.jpg")
                        if (ImageUtils.copyAssetsImageToFile(
                                ctx,
                                "ic_service_qr_code.jpg",
                                saveFile
                            )
                        ) {
                            showToast("二维码保存成功～")
                            // This dismisses the sign-up dialog itself, while the prompt closes on
                            // its own after onConfirm; a failed copy skips both the toast and this
                            // dismiss.
                            dismiss()
                        }
                    }
                }
            })
            .setCancel("取消")
            .show(childFragmentManager)
    }

    override fun getLayoutRes() = R.layout.dialog_course_sign_up
}
