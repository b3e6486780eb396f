/*
 * A parcelable config for a sections widget, holding header text, media URL, layout settings, a
 * span size per position and the child widget configs. copy builds a new instance: strings are
 * sanitized, the span list is rebuilt through a Gson round trip, children go through
 * extractWidgetConfigs, layoutConfig is shared by reference, and copyFrom runs last. type and
 * typeInt aren't passed, so they take their defaults.
 */
package com.elsavo.app.v2.widgets.hpsections

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.elsavo.network.GsonHolder.gson
import com.elsavo.app.hpuikit.utilities.sanitize
import com.elsavo.app.v2.beans.LayoutConfig
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HPSectionsWidgetConfig(
    var headerText: String? = null,
    var mediaURL: String? = null,
    var layoutConfig: LayoutConfig? = null,
    var positionSpansList: List<Int>? = null,
    val sectionsList: List<HPWidgetConfig>? = null,
    val type: String = "hp_sections_widget",
    val typeInt: Int = 165,
) : HPWidgetConfig() {

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig = HPSectionsWidgetConfig(
        headerText = headerText.sanitize(),
        mediaURL = mediaURL.sanitize(),
        layoutConfig = layoutConfig,
        // Deep copy of the span list through a JSON round trip
        positionSpansList = positionSpansList?.let { list ->
            try {
                // If serializing or parsing throws, the copy gets a null span list instead of
                // failing, and the lookup then gives every position a span of 1.
                gson.fromJson<List<Int>>(
                    gson.toJson(list),
                    object : TypeToken<List<Int>>() {}.type
                )
            } catch (e: Exception) {
                null
            } as List<Int>?
        },
        sectionsList = sectionsList?.extractWidgetConfigs()
    ).also {
        it.copyFrom(this)
    }

}
