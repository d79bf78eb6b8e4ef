/*
 * Gives the install channel read through WalleChannelReader on every access, falling back to "skl"
 * when it is missing or blank.
 */
package com.valberix.project.backend

import android.text.TextUtils
import com.meituan.android.walle.WalleChannelReader
import com.valberix.project.SKLApp

val channel: String
    get() {
        val channel = WalleChannelReader.getChannel(SKLApp.appContext!!)

        return if (TextUtils.isEmpty(channel?.trim { it <= ' ' })) "skl" else channel
    }
