/*
 * Shows a class-enrolment notice with the student's name, a sentence built from the enrolment time
 * and course content, and a QR code that can be saved by long-pressing it. Callers set the values
 * and an optional Listener through chained setters before the view is created, and onViewCreated
 * copies them into the views. The listener hears about the dialog closing and is cleared in
 * onDestroyView. Saving goes through a nested confirm dialog that downloads the QR image,
 * refreshes the gallery and then dismisses this dialog.
 */
package com.valberix.project.ux.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.sj.arch.app.fragmentation.DialogFragmentBase
import com.valberix.project.R
import com.valberix.project.media.image.FrescoLoader
import com.valberix.project.media.image.ImageUtils
import com.valberix.project.utils.FileUtils
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.showToast
import kotlinx.android.synthetic.main.dialog_enter_class.*
import java.io.File

/**
 *  介绍：入班提示弹窗
 */
class EnterClassDialog: DialogFragmentBase(){

    /**
     * Optional, and held only until onDestroyView, so set it before showing the dialog for close
     * events to reach the caller.
     */
    private var mListener : Listener? = null
    /** 名称 **/
    private var names = ""
    /** 时间 **/
    private var time = ""
    /** 课程内容 **/
    private var contents = ""
    /** 二维码图片 **/
    private var qrImgUrl = ""

    /**
     * Passes 0.5f to setDimAmount once the activity exists; ProgressDialog passes 0f here instead.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //透明度
        setDimAmount(0.5f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(names.isNotEmpty()){
            // For example, a name of Li shows as "Li 同学".
            name.text = names + " 同学"
        }

        // The sentence needs both values, so if either one is empty the layout's default text
        // stays.
        if(time.isNotEmpty() && contents.isNotEmpty()){
            content.text = "于 $time 开通尚课铃畅学卡，入学 $contents 课程；同时获得尚课铃畅学专属11项权益。"
        }

        if(qrImgUrl.isNotEmpty()){
            FrescoLoader.load(qrcode,qrImgUrl)
        }

        // Notifies the listener first, then closes the dialog.
        iv_close.throttleClick {
            mListener?.onDismiss()
            dismiss()
        }
        qrcode.setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(v: View): Boolean {
                //长按二维码 保存到本地
                saveQrCode()
                return true
            }
        })

    }

    /** 弹窗关闭时通知监听 **/
    override fun onDismiss(dialog: DialogInterface) {
        // Runs whenever the dialog is dismissed, not only through the close button.
        super.onDismiss(dialog)
        mListener?.onDismiss()
    }

    override fun getLayoutRes() = R.layout.dialog_enter_class


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding the caller once its views are
        // destroyed.
        mListener = null
    }

    fun setName(name:String): EnterClassDialog {
        names = name
        return this
    }

    fun setTime(time:String): EnterClassDialog {
        this.time = time
        return this
    }

    fun setContent(extra:String): EnterClassDialog {
        contents = extra
        return this
    }

    fun setUrl(url:String): EnterClassDialog {
        qrImgUrl = url
        return this
    }

    fun setListener(listener: Listener): EnterClassDialog {
        mListener = listener
        return this
    }

    /**
     * 保存二维码
     */
    private fun saveQrCode(){
        AlertDialog.Builder()
            .setContent("长按保存二维码")
            .setConfirm("保存",object : AlertDialog.OnConfirmListener{
                override fun onConfirm(view: View) {
                    context?.let { context ->
                        val path = FileUtils.getExternalImageDir(context)
                        // On success the file at the returned path is added to the gallery, and
                        // this dialog is then dismissed.
                        ImageUtils.downloadImage(qrImgUrl,path){value ->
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

    /**
     * Close callback; both the close button and the dismiss hook call onDismiss.
     */
    interface Listener {
        fun onDismiss()
    }

}
