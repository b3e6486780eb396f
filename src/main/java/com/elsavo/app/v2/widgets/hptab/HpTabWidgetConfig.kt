/*
 * Holds the data for one tab: an optional dish, a mutable selection flag, and the type name and
 * view type number that the base config reports. copy builds a new config with a JSON-duplicated
 * dish and the same selection flag, then calls copyFrom with the original.
 */
package com.elsavo.app.v2.widgets.hptab

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.Dish
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpTabWidgetConfig(
    val dish: Dish? = null,

    var isSelected: Boolean = false,

    val type: String = "hp_tab_widget",

    val typeInt: Int = 151
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        // Deep copy of the dish through a JSON round trip
        val dishCopy = try {
            dish?.let {
                GsonHolder.gson.fromJson(GsonHolder.gson.toJson(it), Dish::class.java)
            }
        } catch (e: Exception) {
            // If the dish fails to serialize or parse, the copy gets no dish instead of throwing.
            null
        }

        // type and typeInt are not passed here, so the copy always takes the default values.
        return HpTabWidgetConfig(
            dish = dishCopy,
            isSelected = isSelected

        ).apply {
            copyFrom(this@HpTabWidgetConfig)
        }
    }
}
