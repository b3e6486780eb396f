/*
 * Defines a type-14 card model with no serialization annotations, holding a TextData3 title and
 * subtitle, a left image, a gradient, a separator, a click action and vertical subtitles. It
 * implements several snippet interfaces plus RvDataMarker and ScrollDataMarker, and fixes the
 * other required members to null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import java.io.Serializable

/**
 * The text lives in titleData and subtitleData; the TextData2 title and subtitle overrides return
 * null, so code reading them through the interfaces finds no text.
 */
open class ZV2ResCardData14(
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val leftImageData: ImageData2? = null,
    val gradient: GradientColorData? = null,
    val separatorData: SnippetConfigSeparator? = null,
    override val clickAction: ActionItemData? = null,
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
): InteractiveBaseSnippetData(),
   Serializable,
   SnippetItem,
   SnippetDataProvider,
   ClickableCard,
   RvDataMarker,
   ScrollDataMarker,
   SpanConfigAware {
    /**
     * Background colour is mutable, outside the constructor, and null until assigned.
     */
    override var bgColor: ColorData? = null

    override val title: TextData2?
        get() = null

    override val subtitle: TextData2?
        get() = null

    /**
     * Unlike the annotated type-14 model, selection and enabled state are always null here.
     */
    override val isSelected: Boolean?
        get() = null

    override val isEnabled: Boolean?
        get() = null

    override val description: TextData2?
        get() = null

    override val image: ImageData2?
        get() = null

    override val imageData: ImageData2?
        get() = null

    override val borderColor: ColorData?
        get() = null

    /**
     * Secondary actions, rating items and the primary toggle are likewise never supplied; only
     * clickAction carries an action.
     */
    override val secondaryClickActions: List<ActionItemData>?
        get() = null

    override val ratingItems: List<RatingSnippetItemData>?
        get() = null

    override val primaryToggle: ToggleButtonData?
        get() = null

    init {
        LayoutConfigData()
    }
}
