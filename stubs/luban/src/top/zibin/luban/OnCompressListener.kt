// Stand-in for Luban's compression listener (top.zibin.luban): called on the main thread.
package top.zibin.luban

import java.io.File

interface OnCompressListener {
    fun onStart()

    fun onSuccess(file: File?)

    fun onError(e: Throwable?)
}
