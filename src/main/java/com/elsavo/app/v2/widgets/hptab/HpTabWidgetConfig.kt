package com.elsavo.app.v2.widgets.hptab

import com.facebook.internal.security.a_2
import com.elsavo.app.v2.beans.Dish
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * Tab config holding one dish; isSelected is mutable so selection can change without rebuilding
 * the config.
 */
@Parcelize
data class HpTabWidgetConfig(
    val dish: Dish? = null,

    var isSelected: Boolean = false,

    override val type: String = "hp_tab_widget",

    override val typeInt: Int = 151
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig {
        // Deep copy of the dish through a JSON round trip
        val dishCopy = try {
            dish?.let {
                a_2.S.g(
                    Dish::class.java,
                    a_2.S.toJson(it)
                )
            }
        } catch (e: Exception) {
            // If serialising or parsing the dish throws, the copy carries no dish rather than
            // failing the whole copy.
            null
        }

        return HpTabWidgetConfig(
            dish = dishCopy,
            isSelected = isSelected

        ).apply {
            // Pulls the base config state from the source after construction, so that state
            // matches the original too.
            copyFrom(this@HpTabWidgetConfig)
        }
    }
}
