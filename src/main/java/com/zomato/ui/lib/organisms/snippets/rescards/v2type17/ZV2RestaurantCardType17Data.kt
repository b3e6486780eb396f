/*
 * Holds the data for a type-17 restaurant card: nullable constructor fields that default to null,
 * plus getters that answer interface members from specific fields. Several interface properties
 * read fields with different names: text reads ratingSize, description reads infoTitle, image
 * reads rightBottomFeatureImage and isSelected reads isInActive. A caller using the interface
 * therefore gets those fields, not imageData or title. The snippets list and the two body
 * properties can be reassigned after creation, and GestureTouchListener replaces snippets when the
 * card's list expands.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.TextProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * selectedIndex and lottieAnimationState are declared in the class body, so the generated equals,
 * hashCode, toString and copy ignore them. A copy therefore starts with index 0 and a null
 * animation state, whatever the source held.
 */
data class ZV2RestaurantCardType17Data(
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override val title: TextData? = null,
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override val imageData: ImageData? = null,
    val topContainer: TopContainerData? = null,
    val bottomContainer: BottomContainerData? = null,
    override var border: Border? = null,
    val cornerRadius: Int? = null,
    override var bgColor: ColorData? = null,
    var snippets: List<SnippetItem>? = null,
    override val clickAction: ActionItemData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val ratingSize: String = RATING_DIMEN_TYPES.DEFAULT_SIZE,
    val rightToggleButton: ToggleButtonData? = null,
    override val subtitle: TextData? = null,
    val rating: RatingData? = null,
    override val borderColor: ColorData? = null,
    val topRightIcon: IconData? = null,
    val headerSeparator: SnippetConfigSeparatorType? = null,
    override val id: String? = null,
    val subtitleTagData: TagSnippetData? = null,
    val snippetResponseData: SnippetResponseData? = null,
    override var rankValue: Int? = null,
    val infoTitle: TextData? = null,
    private val isInActive: Boolean? = null,
    val isAd: Boolean? = null,
    val rightBottomFeatureImage: ImageData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem, SnippetDataProvider, TextProvider, ClickableCard, Identifiable, ToggleButtonProvider, SelectableIndexHolder, Serializable {

    override var selectedIndex: Int = 0

    // The click action is private so callers read it only through ClickableCard.
    // The ad flag is exposed as-is, so null is separate from false.
    override val isEnabled: Boolean? get() {
        return isAd
    }

    // Returns only the right toggle button, without the tooltip fallback that toggleButton
    // applies.
    override val primaryToggle: ToggleButtonData? get() {
        return rightToggleButton
    }

    // Falls back to the first toggle button found in the top right icon's tooltip items
    override val toggleButton: ToggleButtonData? get() {
        // A non-null rightToggleButton always wins. Otherwise the result is null when the icon's
        // action is not a TooltipDataType1, when it has no items, or when no item's action data is
        // a ToggleButtonData.
        return rightToggleButton ?: (topRightIcon?.clickAction?.actionData as? TooltipDataType1)?.items?.firstNotNullOfOrNull {
            it?.actionItemData?.actionData as? ToggleButtonData
        }
    }

    // Never null, because ratingSize is a non-null String that defaults to
    // RATING_DIMEN_TYPES.DEFAULT_SIZE.
    override val text: String? get() {
        return ratingSize
    }

    override val description: TextData? get() {
        return infoTitle
    }

    override val ratingItems: List<RatingSnippetItemData>? get() {
        return ratingSnippetItemData
    }

    // Reports the bottom-right feature image rather than imageData.
    override val image: ImageData? get() {
        return rightBottomFeatureImage
    }

    override val isSelected: Boolean? get() {
        // The private isInActive flag can be read only through this getter, and a null value
        // passes through unchanged.
        return isInActive
    }

    companion object

    /** State of the card's top-right lottie (3 started, 2 ended, 0 cancelled), kept on the data across rebinds. */
    var lottieAnimationState: Int? = null
}
