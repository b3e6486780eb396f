/*
 * Checks, reads and deletes the zoom detector's model and label files on device storage. The two
 * root folders come from MenuMLModelStorageHelper and are cached in two fields, and each public
 * method first resolves them through initRootDir or a getter so that file paths are built from
 * them. The detector counts as available only when the stored active version for "zoom" matches
 * the requested one and both files exist. Deleting clears the cached folders so the next call
 * resolves them again, while reading and memory-mapping go through ModelFileStorage.
 */
package com.application.services.partner.utils.machinelearning

import android.content.Context
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.machinelearning.files.ModelFileStorage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.nio.MappedByteBuffer

class MLModelIntegrationHelper constructor(context: Context) {

    /**
     * Lazy, so the storage helper is constructed only on the first value access, not when this
     * class is created.
     */
    private val modelFileStore: Lazy<MenuMLModelStorageHelper> = lazy {
        MenuMLModelStorageHelper(context)
    }

    private val modelFileReader: Lazy<ModelFileStorage> = lazy {
        ModelFileStorage(context)
    }

    /**
     * Cached root folder; null means not yet resolved, reset after a delete, or not supplied by
     * the storage helper.
     */
    private var mlModelsRootDir: File? = null

    private var labelsRootDir: File? = null

    suspend fun areZoomDetectorModelDataAvailable(modelVersion: String): Boolean {
        initRootDir()
        //Fetch version of model currently stored on device for the zoom detector
        val activeZoomDetectorVersion: String? =
            PartnerSettings.mlModelActiveVersions["zoom"]
        // The match uses contains, not equality, so an active version "v2.1" passes a request for
        // "V2" because case is ignored.
        if (activeZoomDetectorVersion.isNullOrBlank() || !activeZoomDetectorVersion.contains(
                modelVersion, ignoreCase = true
            )
        ) return false

        //Check if model and labels exist on device
        return checkIfZoomDetectorModelExists() && checkIfZoomDetectorLabelsExists()
    }

    suspend fun checkIfZoomDetectorLabelsExists(): Boolean {
        initRootDir()
        // If the folder is still null, File with a null parent resolves the bare file name instead
        // of failing.
        val labelsFile = File(
            labelsRootDir?.path,
            "zoomed_detector_label.txt"
        )
        return labelsFile.exists()
    }

    suspend fun checkIfZoomDetectorModelExists(): Boolean {
        initRootDir()
        val modelFile = File(
            mlModelsRootDir?.path,
            "zoomed_detector_model.tflite"
        )
        return modelFile.exists()
    }

    suspend fun deleteZoomDetectorModelData() {
        try {
            initRootDir()
            val modelFile = File(
                mlModelsRootDir?.path,
                "zoomed_detector_model.tflite"
            )
            // delete returns false for a missing file without throwing; the result is ignored.
            modelFile.delete()

            val labelsFile = File(
                labelsRootDir?.path,
                "zoomed_detector_label.txt"
            )
            labelsFile.delete()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().log("Could not delete zoom detector model data $ex")
        }
        // Runs even after a caught exception, so the next call always looks the folders up again.
        mlModelsRootDir = null
        labelsRootDir = null
    }


    /** The names the menu's model download uses: delete the model files, and their two folders. */
    suspend fun deleteModelData() = deleteZoomDetectorModelData()

    suspend fun getModelDirectory(): File? = getMLModelsRootDir()

    suspend fun getLabelDirectory(): File? = getLabelsRootDir()

    suspend fun initRootDir() {
        // The elvis keeps a folder already cached; a null from the helper leaves the field null,
        // so it is asked again next time.
        mlModelsRootDir = mlModelsRootDir
            ?: modelFileStore.value.getMLModelsRootDir()
        labelsRootDir = labelsRootDir
            ?: modelFileStore.value.getLabelsRootDir()
    }

    suspend fun getLabelsRootDir(): File? {
        labelsRootDir = labelsRootDir
            ?: modelFileStore.value.getLabelsRootDir()
        return labelsRootDir
    }

    suspend fun getMLModelsRootDir(): File? {
        mlModelsRootDir = mlModelsRootDir
            ?: modelFileStore.value.getMLModelsRootDir()
        return mlModelsRootDir
    }

    suspend fun getZoomDetectorLabels(): List<String> {
        initRootDir()
        val labelsFile = File(labelsRootDir?.path, "zoomed_detector_label.txt")
        return modelFileReader.value.readLabels(labelsFile.path)
    }

    suspend fun loadZoomDetectorModel(): MappedByteBuffer {
        initRootDir()
        val modelFile = File(mlModelsRootDir?.path, "zoomed_detector_model.tflite")
        // Memory-maps the model file read-only
        return modelFileReader.value.loadMappedFile(modelFile.path)
    }

    companion object

}
