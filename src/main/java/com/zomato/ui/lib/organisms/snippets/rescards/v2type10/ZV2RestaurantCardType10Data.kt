/*
 * Holds the display data for a restaurant card snippet and builds it from a network model. The
 * companion's fromNetwork copies most network fields into the constructor, then records base
 * tracking data on the new instance. Several private constructor fields are exposed only through
 * overridden interface getters under other names, such as infoTitle as subtitle and isAd as
 * isEnabled. The toggle getter looks first at the direct toggle field and then inside the top
 * right icon's tooltip action.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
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
 * Being a data class, only constructor properties take part in equals, hashCode and copy; the
 * body's selectedIndex does not.
 */
data class ZV2RestaurantCardType10Data(
        override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
        val labelsArray: List<TextData>? = null,
        val topContainer: TagSnippetData? = null,
        val rightIcon: IconTextData? = null,
        private val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
        override val imageData: ImageData? = null,
        val bottomLeftImage: ImageData? = null,
        val bottomContainer: BottomContainerData? = null,
        override var border: Border? = null,
        val cornerRadius: Int? = null,
        override var bgColor: ColorData? = null,
        var snippets: List<SnippetItem>? = null,
        override val clickAction: ActionItemData? = null,
        val layoutConfigData: LayoutConfigData? = null,
        val ratingSize: String = RATING_DIMEN_TYPES.DEFAULT_SIZE,
        private val rightToggleButton: ToggleButtonData? = null,
        private val infoTitle: TextData? = null,
        val isInActive: Boolean? = null,
        private val isAd: Boolean? = null,
        override val title: TextData? = null,
        private val subtitleText: TextData? = null,
        private val rating: RatingData? = null,
        private val rightBottomFeatureImage: ImageData? = null,
        override val borderColor: ColorData? = null,
        val leftImage: ImageData? = null,
        val bottomButton: ButtonData? = null,
        val topRightIcon: IconData? = null,
        val headerSeparator: SnippetConfigSeparatorType? = null,
        override val id: String? = null,
        val subtitleTagData: TagSnippetData? = null,
        private val snippetResponseData: SnippetResponseData? = null,
        override var rankValue: Int? = null) :
        BaseSnippetData(), SnippetItem, SnippetDataProvider, TextProvider, ClickableCard, Identifiable,
        ToggleButtonProvider, SelectableIndexHolder, Serializable {

    companion object {

        /**
         * Maps a network card into this type; fields the network call does not pass (title,
         * infoTitle, subtitleText, rating, snippets, layoutConfigData) keep their null defaults
         * and ratingSize keeps RATING_DIMEN_TYPES.DEFAULT_SIZE.
         */
        fun fromNetwork(networkData: V2RestaurantCardType10Data): ZV2RestaurantCardType10Data {

            return with(networkData) {
                // rightBottomFeatureImage is passed as null here, so the image getter returns null
                // for every card built by this method.
                ZV2RestaurantCardType10Data(
                        verticalSubtitles = verticalSubtitles,
                        labelsArray = labelsArray,
                        topContainer = topContainer,
                        rightIcon = IconTextData.create(rightIcon),
                        ratingSnippetItemData = ratingSnippetItemData,
                        imageData = image,
                        bottomLeftImage = bottomLeftImage,
                        bottomContainer = bottomContainer,
                        border = border,
                        cornerRadius = cornerRadius,
                        bgColor = bgColor,
                        clickAction = clickAction,
                        rightToggleButton = primaryToggle,
                        isInActive = isInActive,
                        isAd = isAd,
                        rightBottomFeatureImage = null,
                        leftImage = leftImage,
                        bottomButton = bottomButton,
                        topRightIcon = topRightIcon,
                        headerSeparator = headerSeparator,
                        id = id,
                        subtitleTagData = subtitleTagData,
                        snippetResponseData = snippetResponseData,
                        rankValue = rankValue
                )
            }.apply {
                // Runs inside apply, so tracking data is saved on the constructed card after all
                // fields are set, and the card itself is still returned.
                extractAndSaveBaseTrackingData(networkData)
            }
        }
    }

    // Starts at 0 for every instance and is not restored by copy, since it sits outside the
    // constructor.
    override var selectedIndex: Int = 0

    // Serves the rating size string as the TextProvider text; with no override it is
    // RATING_DIMEN_TYPES.DEFAULT_SIZE.
    override val text get() = ratingSize

    // Exposes the private infoTitle under the interface name subtitle.
    override val subtitle get() = infoTitle

    // Returns the private rightToggleButton, which fromNetwork fills from the network
    // primaryToggle.
    override val primaryToggle: ToggleButtonData? get() {
        return rightToggleButton
    }

    // Reports the value of isInActive, including null when the network omitted it.
    override val isSelected: Boolean? get() {
        return isInActive
    }

    override val image: ImageData? get() {
        return rightBottomFeatureImage
    }

    override val ratingItems: List<RatingSnippetItemData>? get() {
        return ratingSnippetItemData
    }

    // Reports the value of the private isAd flag.
    override val isEnabled: Boolean? get() {
        return isAd
    }

    // Falls back to the first toggle button found among the top right icon's tooltip items.
    override val toggleButton: ToggleButtonData? get() {
        // If rightToggleButton is null, the top right icon's click action data must be a
        // TooltipDataType1; the first item whose action data is a ToggleButtonData is returned,
        // and any failed cast or missing item yields null.
        return rightToggleButton ?: (topRightIcon?.clickAction?.actionData as? TooltipDataType1)?.items?.firstOrNull {
            it?.actionItemData?.actionData is ToggleButtonData
        }?.let {
            it.actionItemData?.actionData as? ToggleButtonData
        }
    }

    // Exposes subtitleText, which stays null for cards made by fromNetwork.
    override val description: TextData? get() {
        return subtitleText
    }
}
