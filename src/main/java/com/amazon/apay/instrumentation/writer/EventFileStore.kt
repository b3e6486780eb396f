package com.amazon.apay.instrumentation.writer

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * This API allows SDK to add metric and crash data and details to fileStore.
 *
 * @param context [Context] to get the files directory path.
 */
class EventFileStore(context: Context) {

    /**
     * mkdir returns false if the directory already exists, and the result is ignored, so
     * construction is repeatable.
     */
    private val metricEventDir : File = File(context.filesDir.toString() + "/MetricEvent")
        .also { it.mkdir() }
    private val crashEventDir : File = File(context.filesDir.toString() + "/CrashEvent")
        .also { it.mkdir() }

    fun listEventFiles(eventType: String): ArrayList<String> {
        // Any eventType other than "MetricEvent" goes to the crash directory.
        val directory = if ("MetricEvent" == eventType) metricEventDir else crashEventDir
        // list() returns null when the directory is missing or unreadable, so this throws then.
        val list: Array<String> = directory.list()!!
        return ArrayList<String>(listOf(*list))
    }

    /**
     * Deletes the file specified in the argument, if it exists on
     * the device's filesystem
     *
     * @param fileName Name of the file to be deleted.
     */
    fun deleteEventFile(fileName: String, eventType: String) {
        val directory = if ("MetricEvent" == eventType) metricEventDir else crashEventDir
        val file = File(directory, fileName)
        // The delete result is ignored, so a missing file passes quietly.
        file.delete()
    }

    /**
     * Rename the file specified in the argument, if it exists.
     * Throws an Exception if the rename fails.
     *
     * @param currFileName existing file name.
     * @param newFileName new name of the file to be set.
     */
    @Throws(Exception::class)
    fun renameEventFile(currFileName: String, newFileName: String, eventType: String) {
        val directory = if ("MetricEvent" == eventType) metricEventDir else crashEventDir
        val curFile = File(directory, currFileName)
        val newFile = File(directory, newFileName)
        // renameTo stays within the same directory; it can fail when the target exists, depending
        // on the platform.
        val result = curFile.renameTo(newFile)

        if (!result) {
            throw java.lang.Exception("Unable to rename file from $currFileName to $newFileName")
        }
    }

    /**
     * Returns the last modified time of a file in the metric event directory
     *
     * @param fileName name of the file whose last modified time is to be found.
     */
    fun getEventFileLastModified(fileName: String): Long {
        // Reads only the metric directory; a missing file gives 0.
        val file = File(metricEventDir, fileName)
        return file.lastModified()
    }

    @Throws(Exception::class)
    fun writeEventFile(fileName: String, data: String, eventType: String) {
        val directory = if ("MetricEvent" == eventType) metricEventDir else crashEventDir
        try {
            // Opened in append mode, so repeated writes to one name add to the file.
            val outputStream = BufferedOutputStream(
                FileOutputStream(File(directory, fileName), true)
            )
            outputStream.use {
                outputStream.write(data.toByteArray(StandardCharsets.UTF_8))
            }
        } catch (e: IOException) {
            // The message includes the full event data.
            throw java.lang.Exception("Unable to write data to file with file name: $fileName and data: $data", e)
        }
    }

    @Throws(Exception::class)
    fun readEventFile(fileName: String, eventType: String): String {
        val directory = if ("MetricEvent" == eventType) metricEventDir else crashEventDir
        val sb = StringBuilder()
        val inputStream: BufferedInputStream

        try {
            inputStream = BufferedInputStream(
                FileInputStream(File(directory, fileName))
            )

            inputStream.use {
                // The bytes are decoded as UTF-8, matching the encoding used by writeEventFile.
                sb.append(String(inputStream.readBytes(), StandardCharsets.UTF_8))
            }
        } catch (e: IOException) {
            throw java.lang.Exception("Error occured when trying to read file with file name: $fileName", e)
        }
        return sb.toString()
    }
}
