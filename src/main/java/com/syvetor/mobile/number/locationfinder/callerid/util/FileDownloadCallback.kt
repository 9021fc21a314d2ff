package com.syvetor.mobile.number.locationfinder.callerid.util

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Streams a download into [file], reporting the percentage done; a failed or refused request
 * leaves no partial file and reports failure.
 */
class FileDownloadCallback(
    private val manager: DownloadManager,
    private val file: File,
    private val listener: DownloadManager.DownloadListener
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        file.delete()
        listener.onFailure()
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            val body = it.body
            if (!it.isSuccessful || body == null) {
                file.delete()
                listener.onFailure()
                return
            }
            try {
                val total = body.contentLength()
                val part = File(file.path + ".part")
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var lastPercent = -1
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            if (total > 0) {
                                val percent = (done * 100 / total).toInt()
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    listener.onProgress(percent)
                                }
                            }
                        }
                    }
                }
                if (!part.renameTo(file)) throw IOException("cannot move $part to $file")
            } catch (e: IOException) {
                file.delete()
                listener.onFailure()
                return
            }
            listener.onSuccess()
        }
    }
}
