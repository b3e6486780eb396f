package com.application.services.partner.utils.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL

/**
 * Downloads the file at the input "download_path_url" to the path "output_path_url" (the zoom
 * detector model and its labels). A failed download fails the work, and the chain after it.
 */
class FileDownloadWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val url = inputData.getString("download_path_url")
        val outputPath = inputData.getString("output_path_url")
        if (url.isNullOrBlank() || outputPath.isNullOrBlank()) {
            return@withContext Result.failure()
        }
        try {
            val output = File(outputPath)
            output.parentFile?.mkdirs()
            URL(url).openStream().use { input ->
                output.outputStream().use { input.copyTo(it) }
            }
            Result.success()
        } catch (e: IOException) {
            Result.failure()
        }
    }

    companion object {
        /** A request for this worker that runs once the device is online; the caller sets the input. */
        fun createWorkRequestForZoomDetectorModel(): OneTimeWorkRequest.Builder =
            OneTimeWorkRequest.Builder(FileDownloadWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
    }
}
