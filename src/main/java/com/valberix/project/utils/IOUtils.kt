package com.valberix.project.utils

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object IOUtils {
    /**
     * Copies the rest of the input to the output; neither stream is closed.
     */
    fun copyFile(inputStream: InputStream, outputStream: OutputStream) {
        inputStream.copyTo(outputStream)
        outputStream.flush()
    }

    /**
     * Closes quietly: a null closeable is skipped and a failure to close is ignored.
     */
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
}
