/*
 * Shows a dialog with a head image, title texts and a QR code loaded from a URL, and lets the user
 * save that QR code to local storage. Callers chain the setters before showing it, because the
 * values reach the views only in onViewCreated. Setters called after the view exists change the
 * fields but not what is on screen. Long-pressing the QR code opens a confirm dialog. Confirming
 * downloads the image, refreshes the gallery and then closes this dialog.
 */
package com.valberix.project.ux.dialogs

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import com.sj.arch.app.fragmentation.DialogFragmentBase
import com.valberix.project.R
import com.valberix.project.media.image.FrescoLoader
import com.valberix.project.media.image.ImageUtils
import com.valberix.project.utils.FileUtils
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.showToast
import kotlinx.android.synthetic.main.dialog_course_service.*
import java.io.File

/**
 *  介绍：课程服务二维码弹窗
 */
class CoursesServiceDialog : DialogFragmentBase() {

    /** 头像 **/
    private var headImgUrl = ""
    /**
     * -1 means no drawable was set, so the layout's own image stays; setHeadImg replaces it with a
     * resource id.
     */
    private var headImgRes = -1
    /** 标题 **/
    private var title = ""
    /** 二标题 **/
    private var secondTitle = ""
    /** 底部内容 **/
    private var bottomContent = ""
    /** 二维码 **/
    private var qrImgUrl = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each optional value is applied only when it was set, so an empty string or -1 leaves the
        // layout's default text or image in place.
        if (headImgRes != -1) {
            ivService.setImageResource(headImgRes)
        }

        if (title.isNotEmpty()) {
            tvService.text = title
        }

        if (secondTitle.isNotEmpty()) {
            textView34.text = secondTitle
        }

        if(bottomContent.isNotEmpty()){
            tvBottomContent.text = bottomContent
        }

        // Unlike the texts, the QR image is loaded without an emptiness check.
        FrescoLoader.load(ivQrCode,qrImgUrl)

        ivClose.throttleClick {
            dismiss()
        }
        ivQrCode.setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(v: View): Boolean {
                //长按二维码 保存到本地
                saveQrCode()
                // Returning true consumes the long press, so it is not also handled as a normal
                // click.
                return true
            }
        })
    }

    override fun getLayoutRes() = R.layout.dialog_course_service

    fun setHeadImg(@DrawableRes res:Int):CoursesServiceDialog{
        this.headImgRes = res
        return this
    }

    fun setTitle(title:String):CoursesServiceDialog{
        this.title = title
        return this
    }

    fun setSecondTitle(secondTitle: String):CoursesServiceDialog{
        this.secondTitle = secondTitle
        return this
    }

    fun setBottomContent(bottomContent:String):CoursesServiceDialog{
        this.bottomContent = bottomContent
        return this
    }
    fun setQrCodeByUrl(imageUrl :String):CoursesServiceDialog{
        qrImgUrl = imageUrl
        return this
    }

    /**
     * 保存二维码
     */
    private fun saveQrCode(){
        AlertDialog.Builder()
            .setContent("长按保存二维码")
            .setConfirm("保存",object : AlertDialog.OnConfirmListener {
                override fun onConfirm(view: View) {
                    // context is null once the fragment is detached, and then confirming does
                    // nothing.
                    context?.let { context ->
                        val path = FileUtils.getExternalImageDir(context)
                        // The callback receives the saved file's path. After the gallery refresh
                        // and toast, this dialog is dismissed as well, not only the confirm
                        // dialog.
                        ImageUtils.downloadImage(qrImgUrl,path){ value ->
                            //刷新相册
                            ImageUtils.notifyGallery(context, File(value))
                            showToast("二维码保存成功～")
                            dismiss()
                        }
                    }
                }
            })

            .setCancel("取消")
            .show(childFragmentManager)
    }
}
