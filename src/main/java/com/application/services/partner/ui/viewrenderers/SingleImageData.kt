/*
 * Describes one image as a parcelable list item: its media URL, its type, and its height and
 * border width as dimension resource ids, along with aspect ratio, placeholder, scale type and
 * grid span count. Layout settings live in a ConfigHolder, and layoutConfigData reads and writes
 * through to it. The stable id is derived from the data class hash.
 */
package com.application.services.partner.ui.viewrenderers

import android.os.Parcelable
import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class SingleImageData(
    val mediaUrl: String?,
    val type: String? = "IMAGE",
    val height: Int? = R.dimen.sushi_spacing_femto,
    val dimensionRatio: String? = "3:2", // Aspect ratio
    val borderWidth: Int? = R.dimen.sushi_spacing_pico, // Dimension resource for the border width
    val placeholder: Int? = null,
    val scaleType: ImageView.ScaleType? = null,
    val applyConfigData: Boolean? = false,
    val layoutSectionCount: Int? = null,
    val width: Int = -1,
    val extraData: @RawValue Any? = null,
) : ListItem, Parcelable, LayoutConfigurable, SpanConfig {
    var scope: CoroutineScope? = null
    val configHolder = ConfigHolder()
    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(layoutConfig) {
        configHolder.layoutConfig = layoutConfig
    }
    /**
     * Returns null when no section count was given.
     */
    override fun getSpanCount(): Int? = layoutSectionCount

    /** The images of the gallery this image opens (its extra data) under the name the review detail page reads. */
    val imageData: Any?
        get() = extraData

    /**
     * The data-class hashCode covers only constructor properties, extraData included, so two items
     * with equal fields share an id.
     */
    override fun getStableId(): String {
        return hashCode().toString()
    }
}
