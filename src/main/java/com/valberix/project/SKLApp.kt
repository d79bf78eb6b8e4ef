package com.valberix.project

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.sj.arch.logger.LoggerStarter
import com.umeng.commonsdk.UMConfigure
import com.valberix.project.backend.channel
import com.valberix.project.utils.UmengPush

/**
 * The application. It keeps its context in appContext, which the backend Api builds itself from on
 * first use, and starts the image pipeline, the logger and Umeng (analytics and push).
 */
open class SKLApp : Application() {
    companion object {
        var appContext: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        val isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        // Java-heap memory chunks and no native code, so the pipeline needs no native library.
        Fresco.initialize(
            this,
            ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build()
        )
        LoggerStarter.onCreate(isDebug, "SKL")

        UMConfigure.setLogEnabled(isDebug)
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET")
        UmengPush.init(this)
    }
}

/**
 * The function form of [SKLApp.appContext] (a member of that name would clash with its getter).
 */
fun SKLApp.Companion.getAppContext(): Context? = appContext
