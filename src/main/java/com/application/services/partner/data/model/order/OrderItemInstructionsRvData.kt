/*
 * Describes a list row for an item's instruction block: an extra message and a cake image
 * instruction, laid out through layoutConfigData. The row calls a supplied impression callback
 * when trackImpression runs, and shouldTrack lets callers skip rows already tracked.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class OrderItemInstructionsRvData(
    val extraMessage: OrderExtraMessage? = null,
    val cakeItemImageInstruction: OrderExtraMessage? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    private val impressionEventToSend: () -> Any
) : ListItem, LayoutConfigurable by ConfigHolder(), TrackableItem {

    /**
     * isTracked is not a constructor parameter, so it is left out of equals, hashCode and copy,
     * and a copied row starts untracked again.
     */
    private var isTracked: Boolean = false

    fun getLayoutConfig() = layoutConfigData

    fun setLayoutConfig(config: LayoutConfigData?) {
        // A null config resets the row to a default LayoutConfigData instead of storing null.
        layoutConfigData = config ?: LayoutConfigData()
    }

    fun getLabel(): String {
        // The label falls back from the extra message to the cake instruction to the hash code;
        // with both messages null, it is the hash code's digits.
        return extraMessage?.message?.toString() ?: cakeItemImageInstruction?.message?.toString() ?: hashCode().toString()
    }

    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    override fun trackImpression(position: Int) {
        isTracked = true
        impressionEventToSend()
    }
}
