/*
 * Config for the text-image rail: an optional header, a nested list of child widget configs, and
 * the type name and view type the widget framework uses; copy builds an independent duplicate.
 */
package com.elsavo.app.v2.widgets.hprailtextimagetype1

import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpRailTextImageType1WidgetConfig(
    val header: TextData? = null,
    val list: List<HPWidgetConfig>? = null,
    val type: String = "hp_rail_text_image_1_widget",
    val typeInt: Int = 155

) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * type and typeInt are not passed here, so the copy takes their default values.
     */
    override fun copy(): HPWidgetConfig {
        return HpRailTextImageType1WidgetConfig(
            header = try {
                header?.let {
                    val gson = com.elsavo.network.GsonHolder.gson
                    gson.fromJson(gson.toJson(it), TextData::class.java) as TextData?
                }
            } catch (e: Exception) {
                null
            },
            list = list?.extractWidgetConfigs()
        ).also {
            it.copyFrom(this)
        }
    }
}
