/*
 * Registers a Logger adapter that formats output under the given tag without call stack or thread
 * info. It lets messages through only when isDebug is true.
 */
package com.sj.arch.logger

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

/*
  日志记录类
 */
object LoggerStarter {

    fun onCreate(isDebug: Boolean,tag :String) {
        val formatStrategy = PrettyFormatStrategy
            .newBuilder()
            .tag(tag)
            .methodCount(0) //显示的方法调用栈个数
            .methodOffset(7) //调用栈方法偏移量
            .showThreadInfo(false) //是否显示当前线程信息
            .build()
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                // isDebug is captured once, so priority and tag are ignored.
                return isDebug
            }
        })
    }
}
