package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/**
 * The display config of a tooltip; the app reads none of its keys.
 */
class ToolTipConfigData : Serializable {
    override fun equals(other: Any?): Boolean = other is ToolTipConfigData

    override fun hashCode(): Int = javaClass.hashCode()
}
