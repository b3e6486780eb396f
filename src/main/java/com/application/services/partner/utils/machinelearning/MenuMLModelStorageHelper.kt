/*
 * Works out where on-device ML models and their labels are stored, creating each directory as
 * needed. Both root getters first call getProjectDirectory, so models and labels share one
 * "PartnerApp" parent. If a directory cannot be created, they return the OBB directory instead.
 * All three switch to Dispatchers.IO, so the file-system work runs off the caller's thread.
 */
package com.application.services.partner.utils.machinelearning

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class MenuMLModelStorageHelper(private val context: Context) {

    companion object {
        /**
         * Subdirectory names under the project directory; with a project directory P, models go to
         * P/models and labels to P/labels.
         */
        const val MODEL_ROOT_DIR = "models"
        const val LABEL_ROOT_DIR = "labels"
    }

    suspend fun getMLModelsRootDir(): File? {
        return withContext(Dispatchers.IO) {
            getProjectDirectory()?.let {
                val modelDir = File(it, MODEL_ROOT_DIR).apply {
                    mkdirs()
                }
                // The result of mkdirs is ignored because it is false when the directory already
                // exists; exists() is true for both a new and an existing directory.
                if (modelDir.exists()) {
                    modelDir
                } else {
                    // Fall back to the OBB directory
                    context.obbDir
                }
            }
        }
    }

    suspend fun getLabelsRootDir(): File? {
        return withContext(Dispatchers.IO) {
            getProjectDirectory()?.let {
                val labelDir = File(it, LABEL_ROOT_DIR).apply {
                    mkdirs()
                }
                if (labelDir.exists()) {
                    labelDir
                } else {
                    // Fall back to the OBB directory
                    context.obbDir
                }
            }
        }
    }

    suspend fun getProjectDirectory(): File? {
        // The base is the OBB directory, else the first external media directory, else internal
        // filesDir; "PartnerApp" is created inside whichever is chosen.
        return withContext(Dispatchers.IO) {
            (context.obbDir ?: context.externalMediaDirs.firstOrNull() ?: context.filesDir)?.let {
                val appModelsDir = File(it, "PartnerApp").apply {
                    mkdirs()
                }
                if (appModelsDir.exists()) {
                    appModelsDir
                } else {
                    // Fall back to the OBB directory
                    context.obbDir
                }
            }
        }
    }
}
