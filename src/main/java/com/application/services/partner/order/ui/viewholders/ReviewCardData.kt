/*
 * Holds the display state of one review card: the customer, rating, time, nested list rows,
 * complaint, reply and dispute status, button and context menu entries. It acts as a list item
 * whose stable id comes from its hash. It hands its background and layout settings to two holder
 * objects it owns.
 */
package com.application.services.partner.order.ui.viewholders

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ReviewCardData(
    val id: String?,
    val customerName: TextData?,
    val subtitle: TextData?,
    val customerImage: ImageData?,
    val rating: TextData?,
    val createdAt: TextData?,
    val rvList: List<ListItem>,
    val isReviewDetail: Boolean = false,
    val complaintStatus: TextData?,
    var replyStatus: TextData?,
    var replyCount: TextData?,
    val buttonData: ButtonData?,
    val contextMenu: List<ZMTextConfig>?,
    val reviewType: TextData? = null,
    val disputeStatus: TextData? = null,
    val contextAction: IconData? = null,
    val bottomText: TextData? = null,
    val topText: TextData? = null,
    val resID: String? = null

) : ListItem, BackgroundConfigurable, LayoutConfigurable {

    /**
     * A data class hash covers only the constructor properties. Changing replyStatus or replyCount
     * therefore changes the id, and two cards with equal fields share the same id.
     */
    override fun getStableId(): String = hashCode().toString()

    /** The reply count line under the name the review refresh sets it by. */
    var replyCountText: TextData?
        get() = replyCount
        set(value) {
            // This writes straight to replyCount, so both names always read the same value.
            replyCount = value
        }

    /**
     * Declared in the body, so these holders are left out of equals, hashCode and copy. A copy
     * starts with fresh holders and does not carry over the settings applied here.
     */
    val bgConfigHolder = BgConfigHolder()
    val layoutConfigHolder = ConfigHolder()
    override var layoutConfigData: LayoutConfigData
        get() = layoutConfigHolder.layoutConfigData
        set(value) {
            layoutConfigHolder.layoutConfigData = value
        }
    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.bgConfigData
        set(value) {
            bgConfigHolder.bgConfigData = value
        }

}
