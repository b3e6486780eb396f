/*
 * Represents one selectable time value in a list, with its layout configuration kept in its own
 * ConfigHolder. Equality, hashing and toString cover only the four constructor properties, so the
 * config holder never affects whether two models match.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class TimeSelectorModel(
    val timeValue: Int,
    var isSelected: Boolean,
    val applyPaddingFromConfig: Boolean = false,
    val orderId: String? = null
) :
    ListItem, LayoutConfigurable {

    val configHolder = ConfigHolder()
    /**
     * Reads and writes pass straight through to configHolder, and the property keeps no value of
     * its own.
     */
    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }

    /**
     * The id comes only from timeValue, so models with equal times share an id even when their
     * selection or order differs; for example, 15 gives "15".
     */
    val idString: String
        get() = timeValue.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeSelectorModel) return false
        if (timeValue != other.timeValue) return false
        if (isSelected != other.isSelected) return false
        if (applyPaddingFromConfig != other.applyPaddingFromConfig) return false
        if (orderId != other.orderId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = timeValue
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + applyPaddingFromConfig.hashCode()
        result = 31 * result + (orderId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TimeSelectorModel(timeValue=$timeValue, isSelected=$isSelected, applyPaddingFromConfig=$applyPaddingFromConfig, orderId=$orderId)"
}
