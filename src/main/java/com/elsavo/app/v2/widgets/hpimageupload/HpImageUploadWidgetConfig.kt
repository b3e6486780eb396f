/*
 * Carries the optional upload-image data for one widget config and reports a fixed type name and
 * view type, and copy() builds a new instance whose data is detached from the original by a Gson
 * JSON round trip.
 */
package com.elsavo.app.v2.widgets.hpimageupload

import com.elsavo.app.v2.beans.HPWidgetImageUploadData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpImageUploadWidgetConfig(
    val uploadImageData: HPWidgetImageUploadData? = null,
    private val type: String = "hp_upload_image_widget",
    private val typeInt: Int = 156
) : HPWidgetConfig(){

    override fun copy(): HPWidgetConfig {
        // If serializing or parsing throws, the copy just has null data; type and typeInt are not
        // passed on, so the copy always takes their defaults.
        val copyData = try {
            uploadImageData?.let {
                val json = com.elsavo.network.GsonHolder.gson.toJson(it) // Serialize
                com.elsavo.network.GsonHolder.gson.fromJson(
                    json,
                    HPWidgetImageUploadData::class.java
                ) // Deserialize
            }
        }catch (e: Exception) {
            null
        }
        return HpImageUploadWidgetConfig(copyData).apply { copyFrom(this@HpImageUploadWidgetConfig) }
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    companion object

}
