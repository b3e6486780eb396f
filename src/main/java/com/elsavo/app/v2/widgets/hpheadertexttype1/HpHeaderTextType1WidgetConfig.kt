/*
 * Parcelable config for the header-text widget, with data, type name and view type that all
 * default. getViewType and getTypeName report typeInt and type. copy builds a separate config by
 * serialising the data to JSON and back through the shared Gson, then passes the original to
 * copyFrom.
 */
package com.elsavo.app.v2.widgets.hpheadertexttype1

import com.elsavo.app.v2.beans.HPHeaderTextWidget1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpHeaderTextType1WidgetConfig(
    override val data: HPHeaderTextWidget1Data? = null,
    val type: String = "hp_header_text_type_1_widget",
    val typeInt: Int = 181
): HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getTypeName(): String = type

    // Deep-copies the data through a JSON round trip; a failed copy leaves the data null.
    override fun copy(): HPWidgetConfig =
        HpHeaderTextType1WidgetConfig(
            data = data?.let { data ->
                try {
                    // Gson builds a new HPHeaderTextWidget1Data from the JSON, so later edits to
                    // the copy's data do not reach the original.
                    com.elsavo.network.GsonHolder.gson.fromJson(com.elsavo.network.GsonHolder.gson.toJson(data), HPHeaderTextWidget1Data::class.java)
                } catch (e: Exception) {
                    null
                }
            },
            type = type,
            typeInt = typeInt
        ).also { newConfig ->
            newConfig.copyFrom(this)
        }
}
