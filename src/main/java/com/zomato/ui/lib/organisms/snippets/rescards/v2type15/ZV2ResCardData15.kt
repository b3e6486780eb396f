/*
 * Holds a restaurant card's display state in view-ready TextData3 form, with the top block
 * flattened into topTitleData, topSubtitleData and related fields, and carries no JSON
 * annotations. Each snippet-interface member is either forwarded or fixed to null. For example,
 * rightToggleButton serves both toggleButton and primaryToggle, and ratingSnippetItemData serves
 * ratingItems. selectedIndex, isDarkTheme, silverCategoryLocked and bgColor are the mutable state
 * a caller can adjust after construction.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

import java.io.Serializable

/**
 * Unlike in the parsed model, title and subtitle here are separate TextData members that stay
 * null; the text to show travels in titleData and subtitleData.
 */
open class ZV2ResCardData15(
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val subtitle2Data: TextData3? = null,
    val subtitle3Data: TextData3? = null,
    val subtitle4Data: TextData3? = null,
    val subtitle5Data: TextData3? = null,
    val subtitle6Data: TextData3? = null,
    val bottomSeparatorData: SnippetConfigSeparator? = null,
    val railTopSeparatorData: SnippetConfigSeparator? = null,
    val bgGradientColorData: GradientColorData? = null,
    val topTitleData: TextData3? = null,
    val topSubtitleData: TextData3? = null,
    val topSubtitle2Data: TextData3? = null,
    val topGradientColorData: GradientColorData? = null,
    val topSeparatorData: SnippetConfigSeparator? = null,
    val bottomSubtitle: TextData3? = null,
    val bottomImageData: ImageData2? = null,
    val topLeftImageData: ImageData2? = null,
    val circularIconData: IconData? = null,
    open val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    val rightToggleButton: ToggleButtonData? = null,
    final override val clickAction: ActionItemData? = null,
    final override val id: String? = null,
    val mediaSnippetDataList: List<MediaSnippetType1Data>? = null
) : BaseSnippetData(),
    Serializable,
    SnippetItem,
    SnippetDataProvider,
    RvDataMarker,
    ToggleButtonProvider,
    SelectableIndexHolder,
    Identifiable,
    ScrollDataMarker {
    /**
     * Mutable index required by SelectableIndexHolder, starting at 0 on every new card.
     */
    final override var selectedIndex: Int = 0

    /** Whether the card shows in its dark theme: a greyscale image and dimmed texts. */
    var isDarkTheme: Boolean? = null

    /** Whether the card's silver category is locked: a greyscale image and a dimmed card. */
    var silverCategoryLocked: Boolean? = null

    /** The card's carousel media (the carousel card's mediaCarousel); none on a plain card. */
    open val mediaItems: List<MediaSnippetType1Data>?
        get() = null

    /**
     * These members, like title and imageData below, are vals fixed to null and are not linked to
     * the constructor fields with similar names.
     */
    override val image: ImageData2? = null
    override val subtitle: TextData? = null
    /**
     * This is neither a constructor parameter nor open, so it stays null. As a result isSelected,
     * which reads it, returns null unless a subclass overrides isSelected.
     */
    val isInActive: Boolean? = null
    override val description: TextData? = null
    override val borderColor: ColorData? = null

    override val isEnabled: Boolean? = null

    override val toggleButton: ToggleButtonData?
        get() = rightToggleButton

    /**
     * Returns the same button as toggleButton, but is final here, while toggleButton stays open to
     * overrides.
     */
    final override val primaryToggle: ToggleButtonData?
        get() = rightToggleButton

    /**
     * Reads the open property, so a subclass that overrides ratingSnippetItemData also changes
     * what ratingItems returns.
     */
    override val ratingItems: List<RatingSnippetItemData>?
        get() = ratingSnippetItemData

    override val isSelected: Boolean?
        get() = isInActive

    override val title: TextData? = null

    override val imageData: ImageData2? = null

    /**
     * The only overridden var: it starts null and may be assigned by a caller after construction.
     */
    override var bgColor: ColorData? = null

    init {
        // Builds a default layout config; the instance is not kept.
        LayoutConfigData()
    }

    companion object {

    }


}
