/*
 * Gson-mapped support info for one model: its name, the onDeviceSupported value, the active
 * version and the supported versions. Every field is nullable, so absent JSON keys become null.
 */
package com.application.services.partner.utils.machinelearning.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields are (de)serialized by Gson; keep their serialized names and types unchanged.
 */
data class MLSupportData(
    @Expose
    @SerializedName("name")
    val modelName: String?,
    @Expose
    @SerializedName("onDeviceSupported")
    val onDeviceSupported: Int?,
    @Expose
    @SerializedName("activeVersion")
    val activeVersion: String?,
    @Expose
    @SerializedName("supportedVersions")
    val supportedVersions: List<MLSupportedVersion>?
) {
    /**
     * An empty companion lets extension functions be declared on MLSupportData.Companion.
     */
    companion object {}

    /**
     * The output labels onDeviceSupported as "isOnDeviceSupported", so logs use neither the
     * property name nor the JSON key.
     */
    override fun toString(): String {
        return "MLSupportData(" +
                "modelName=$modelName, " +
                "isOnDeviceSupported=$onDeviceSupported, " +
                "activeVersion=$activeVersion, " +
                "supportedVersions=$supportedVersions" +
                ")"
    }


}
