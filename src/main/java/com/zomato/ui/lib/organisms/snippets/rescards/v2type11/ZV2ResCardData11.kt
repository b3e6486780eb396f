/*
 * Holds restaurant card content that is built in code rather than read from annotated JSON. Its
 * TextData3 text fields sit beside the shared card interfaces instead of feeding them. The
 * interface members title, subtitle, description, imageData and image all return null, while the
 * rating items and both toggle members are forwarded from constructor values. It also carries
 * mutable view state on the data object itself: a selected index and border-animation values.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

import java.io.Serializable

open class ZV2ResCardData11(
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val subtitle2Data: TextData3? = null,
    val subtitle3Data: TextData3? = null,
    val topLeftImageData: ImageData2? = null,
    val topLeftTag: TagSnippetData? = null,
    open val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    val rightToggleButton: ToggleButtonData? = null,
    final override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    val expandableContainerData: ExpandableContainerData? = null,
    final override val clickAction: ActionItemData? = null,
    var shouldAnimateBorder: Boolean = false,
    var borderAnimYFactor: Int? = null
) : BaseSnippetData(), Serializable, SnippetItem, SnippetDataProvider, RvDataMarker,
    ToggleButtonProvider, ClickableCard, SelectableIndexHolder, ScrollDataMarker {

    override var bgColor: ColorData? = null

    /**
     * Starts at 0 for each new instance and is not a constructor parameter, so a chosen index has
     * to be assigned after construction.
     */
    final override var selectedIndex: Int = 0

    override val borderColor: ColorData?
        get() = null

    override val title: TextData2?
        get() = null

    override val subtitle: TextData2?
        get() = null

    override val description: TextData2?
        get() = null

    override val imageData: ImageData2?
        get() = null

    override val image: ImageData2?
        get() = null

    /**
     * Because ratingSnippetItemData is open, a subclass that overrides it also changes what this
     * interface member returns.
     */
    override val ratingItems: List<RatingSnippetItemData>?
        get() = ratingSnippetItemData
    /**
     * Both primaryToggle and toggleButton return rightToggleButton, so either path yields the same
     * button instance.
     */
    final override val primaryToggle: ToggleButtonData?
        get() = rightToggleButton

    init {
        // Default layout config is built but not kept
        LayoutConfigData()
    }

    override val toggleButton: ToggleButtonData? get() {
        return rightToggleButton
    }


    override val isEnabled: Boolean? get() {
        return null
    }

    /**
     * Fixed to null and final, so no subclass can report a selection state through this member.
     */
    final override val isSelected: Boolean? get() {
        return null
    }


    /** The horizontal counterpart of borderAnimYFactor: the animated border's current state, kept on the data across rebinds. */
    var borderAnimXFactor: Int? = null

    companion object

}
