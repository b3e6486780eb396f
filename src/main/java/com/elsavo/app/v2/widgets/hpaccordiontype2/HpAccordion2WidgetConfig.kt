/*
 * Parcelable config for the second accordion widget, carrying its data plus a type name and view
 * type that default to fixed values. copy builds an independent config by round-tripping the data
 * through JSON and then taking the base fields from this one. DiffUtil identity follows the data's
 * widgetId, while equality and hash use only the data, type and typeInt, not the base fields.
 */
package com.elsavo.app.v2.widgets.hpaccordiontype2

import com.google.gson.Gson
import com.elsavo.app.v2.beans.HPAccordionWidget2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpAccordion2WidgetConfig(
    val widgetData: HPAccordionWidget2Data? = null,
    val type: String = "hp_accordion_type_2_widget",
    val typeInt: Int = 182,
) : HPWidgetConfig() {

    /** The accordion's data (its id and expanded state) under the name the quick links page reads. */
    val accordionData: HPAccordionWidget2Data?
        get() = widgetData

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        val copy = if (widgetData != null) {
            try {
                val gson: Gson = com.elsavo.network.GsonHolder.gson
                // The JSON round trip yields a new data object, so changing the copy's data leaves
                // this config's data unchanged; any serialization error leaves the copy with no
                // data.
                gson.fromJson(gson.toJson(widgetData), HPAccordionWidget2Data::class.java) as HPAccordionWidget2Data?
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // Only widgetData is passed, so type and typeInt take their defaults rather than this
        // config's values.
        val config = HpAccordion2WidgetConfig(widgetData = copy)
        config.copyFrom(this)
        return config
    }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return widgetData?.widgetId == (newItem as? HpAccordion2WidgetConfig)?.widgetData?.widgetId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpAccordion2WidgetConfig) return false

        if (widgetData != other.widgetData) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = widgetData?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }
}
