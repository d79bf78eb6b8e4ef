/*
 * Registers the device with Umeng push and installs a handler for taps on notifications; the
 * registration result is only logged and the device token is not kept.
 */
package com.valberix.project.utils

import android.content.Context
import android.util.Log
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage

object UmengPush {
    fun init(context: Context) {
        val agent: PushAgent = PushAgent.getInstance(context)
        agent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.e("tag", "注册成功===" + deviceToken)
            }

            override fun onFailure(s: String?, s1: String?) {
                Log.e("tag", "注册失败===" + s + "====" + s1)
            }
        })
        agent.notificationClickHandler = object : UmengNotificationClickHandler() {
            // This override skips super, so a tap whose action is to launch the app only logs the
            // message title and text.
            override fun launchApp(context: Context?, msg: UMessage?) {
                Log.e("tag", "收到的内容===" + msg?.title + "=====" + msg?.text)
            }

            // The other two actions keep the base class behaviour.
            override fun openActivity(context: Context?, msg: UMessage?) {
                super.openActivity(context, msg)
            }

            override fun handleMessage(context: Context?, msg: UMessage?) {
                super.handleMessage(context, msg)
            }
        }
    }
}
