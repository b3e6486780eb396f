/*
 * Holds the optional image data for the add-images home widget, along with its view type name and
 * number. copy() builds a new config whose image data is duplicated by writing it to JSON and
 * parsing it back.
 */
package com.elsavo.app.v2.widgets.hpaddimages

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HPWidgetAddImagesData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpAddImagesWidgetConfig(
    val addImageData: HPWidgetAddImagesData? = null,
    val type: String = "hp_add_images_widget",
    val typeInt: Int = 174
) : HPWidgetConfig() {

    override fun getViewType(): Int = typeInt

    override fun getTypeName(): String = type

    override fun copy(): HPWidgetConfig {
        return HpAddImagesWidgetConfig(
            // Deep copy of the data through a JSON round trip
            addImageData = addImageData?.let {
                try {
                    GsonHolder.gson.fromJson(GsonHolder.gson.toJson(it), HPWidgetAddImagesData::class.java)
                } catch (e: Exception) {
                    // If the JSON round trip throws, the copy gets null image data instead of
                    // failing; type and typeInt take their defaults rather than this instance's
                    // values.
                    null
                }
            }
        ).apply { copyFrom(this@HpAddImagesWidgetConfig) }
    }
}
