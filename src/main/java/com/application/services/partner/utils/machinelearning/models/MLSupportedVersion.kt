package com.application.services.partner.utils.machinelearning.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields are (de)serialized by Gson; keep their serialized names and types unchanged.
 */
data class MLSupportedVersion(
    @Expose
    @SerializedName("labelPath")
    val labelPath: String?,
    @Expose
    @SerializedName("modelPath")
    val modelPath: String?,
    @Expose
    @SerializedName("version")
    val version: String?
) {
    /** Where the model and its labels are downloaded from. */
    val modelUrl: String? get() = modelPath
    val labelUrl: String? get() = labelPath
}
