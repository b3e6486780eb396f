package com.application.services.partner.utils.machinelearning.files

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

/**
 * Reads the files of the on-device models: their labels and the model itself.
 */
class ModelFileStorage(private val context: Context) {

    /**
     * The labels of a model, one a line of the file at the path; lines are trimmed and blank ones
     * skipped.
     */
    fun readLabels(path: String): List<String> =
        File(path).readLines().map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * The model file at the path, memory-mapped read-only. Throws when the file is absent.
     */
    fun loadMappedFile(path: String): MappedByteBuffer =
        FileInputStream(path).use { input ->
            input.channel.map(FileChannel.MapMode.READ_ONLY, 0, input.channel.size())
        }
}
