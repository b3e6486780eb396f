/*
 * Holds one payout cycle row: two optional sections, the inner card's size and background, an
 * optional click action and an optional disclaimer. The row-level background and layout live in
 * cardBgHolder and cardLayoutHolder. bgConfigData and config, and layoutConfigData and
 * layoutConfig, both read and write those same holders, so setting either name changes what the
 * adapter applies to the root view.
 */
package com.application.services.partner.soa

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PayoutCycleRVData(
    val sectionOneData: SectionData?,
    val sectionTwoData: SectionData?,
    val cardLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    val cardBgConfigData: BgConfigData = BgConfigData(),
    val clickActionData: ClickActionData? = null,
    val extraData: Any? = null,
    val payoutCycleType: String,
    val disclaimerTextConfig: ZMTextConfig?
) : ListItem, BackgroundConfigurable, LayoutConfigurable {

    /**
     * These are created in the body, not the constructor, so they take no part in equals, hashCode
     * or copy, and a copy gets fresh holders.
     */
    val cardBgHolder = BgConfigHolder()
    val cardLayoutHolder = ConfigHolder()

    override var bgConfigData: BgConfigData
        get() = cardBgHolder.bgConfigData
        set(value) {
            cardBgHolder.bgConfigData = value
        }

    override var layoutConfigData: LayoutConfigData
        get() = cardLayoutHolder.layoutConfigData
        set(value) {
            cardLayoutHolder.layoutConfigData = value
        }

    /** The row's background config, the same as bgConfigData. */
    var config: BgConfigData
        get() = bgConfigData
        set(value) {
            bgConfigData = value
        }

    /** The row's layout config, the same as layoutConfigData. */
    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

    override fun key(): String = getKey()

    fun getKey(): String {
        // The key joins the two sections' hash codes as text. A null section adds the text null,
        // so a row with neither section gives nullnull, and rows with equal sections share a key.
        return sectionOneData?.hashCode()?.toString() + sectionTwoData?.hashCode()?.toString()
    }
}
