/*
 * Cart row model: display fields, a mutable count bounded by minCount and maxCount, and the
 * layout, background and one-shot payload state required by the list interfaces it implements.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CartItem(
    @get:JvmName("itemIdValue")
    val itemId: String?,
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val finalPrice: String?,
    val unitCost: Int,
    var count: Int,
    var actionType: Int = 0,
    val extraData: Any? = null,
    val updateSummary: Boolean = false,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var payload: Any? = null,
    val minCount: Int = 0,
    val maxCount: Int = Int.MAX_VALUE,
    override val key: String? = null,
) : ListItem, LayoutConfigurable, BackgroundConfigurable, HasPairs, KeyedListItem {

    /**
     * When itemId is null, the id is the data-class hash, which covers every constructor field. It
     * therefore changes whenever count, actionType or payload changes.
     */
    val id: String
        get() = itemId ?: hashCode().toString()

    /**
     * A new one-element list is built on each read. For example, key "a" with count 3 gives [("a",
     * "3")].
     */
    val pairs: List<Pair<String, String>>
        get() = listOf(Pair(key.orEmpty(), count.toString()))

    val trackingPairs: List<Pair<String, String>>
        get() = pairs

    val isSelectable: Boolean
        get() = true

    /**
     * Returns the current payload and clears it, so a second call yields null until a new payload
     * is assigned.
     */
    override fun consumePayload(): Any? = payload.also { payload = null }

    /**
     * Both ends are inclusive. With the defaults 0 and Int.MAX_VALUE, only a negative count fails.
     */
    fun isCountValid(): Boolean = count in minCount..maxCount

    override fun toString(): String =
        "CartItemData(id=$itemId, title=$title, subtitle=$subtitle, finalPrice=$finalPrice, unitCost=$unitCost, " +
            "count=$count, actionType=$actionType, extraData=$extraData, updateSummary=$updateSummary, " +
            "layoutConfigData=$layoutConfigData, bgConfigData=$bgConfigData, payload=$payload, " +
            "minCount=$minCount, maxCount=$maxCount, key=$key)"

    companion object
}
