/*
 * Holds the data for one product image tile: the image and video URLs, the square side length and
 * the selection flag, plus the type name and view type that the overrides return. copy makes a new
 * config from the four data fields, then copyFrom carries over base-class state.
 */
package com.elsavo.app.v2.widgets.hpproductimage

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPProductImageWidgetConfig(
    val url: String? = null,
    val videoUrl: String? = null,
    var size: Int? = null,
    var isSelected: Boolean? = null,
    val type: String = "HP_PRODUCT_IMAGE_WIDGET",
    val typeInt: Int = 104,
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /** The image's width in px, as [size]. */
    var imageWidth: Int?
        get() = size
        set(value) { size = value }

    /**
     * type and typeInt are not passed here, so a copy always takes their default values.
     */
    override fun copy(): HPWidgetConfig = HPProductImageWidgetConfig(
        url = JsonUtils.copyString(url),
        videoUrl = JsonUtils.copyString(videoUrl),
        size = size,
        isSelected = isSelected,
    ).also { it.copyFrom(this) }
}
