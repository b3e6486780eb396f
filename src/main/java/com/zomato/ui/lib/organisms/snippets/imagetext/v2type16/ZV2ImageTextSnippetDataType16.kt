/*
 * Holds the display model for a type-16 image-text snippet and builds it from its network
 * counterpart. The companion create maps each network field into a constructor argument: images go
 * through ResolvedImageData.create, and text fields go through TextData.fromTextModel with a fixed
 * numeric first argument and, for some, a default color. After the constructor runs, create copies
 * grid, visibility and tracking state onto the built object through mutable properties. The
 * interfaces are answered from the object's own fields: height for HeightProvider, ratingSize for
 * TextProvider, and rightToggleButton for both toggle members.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.interfaces.HeightProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.ZTextData as TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.TextProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer

/**
 * Since this is a data class, equals, hashCode and copy use only these constructor parameters, so
 * copy() does not carry over the body properties set later in create, such as topContainer2,
 * imageData2, gridItemData and selectedIndex. The eight parameters from verticalSubtitles to
 * infoContainer have no default and must always be passed. subTitleLineCount, maxContainerHeight
 * and height default to Int.MIN_VALUE as a "not set" mark, while titleLineCount defaults to 0. The
 * bottomContainer and topContainer parameters share the same container data type.
 */
data class ZV2ImageTextSnippetDataType16(
    val imageData: ResolvedImageData? = null,
    val titleData: TextData? = null,
    val subtitleData: TextData? = null,
    val multiTagData: MultiTagData? = null,
    val bottomContainer: ZV2ImageTextSnippetType16BottomContainerData? = null,
    val topContainer: ZV2ImageTextSnippetType16BottomContainerData? = null,
    val stepper: StepperData? = null,
    val subtitle2: TextData? = null,
    val subtitle3: TextData? = null,
    val subtitle4: TextData? = null,
    val subtitle5: TextData? = null,
    val subtitle5ImageData: ResolvedImageData? = null,
    val actionItemData: ActionItemData? = null,
    val subtitleImageData: ResolvedImageData? = null,
    val cornerRadius: Int? = null,
    override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    val rightToggleButton: ToggleButtonData?,
    val bottomLeftImage: ImageData?,
    val bottomRightTag: TagSnippetData?,
    val ratingData: List<RatingSnippetItemData>?,
    val topLeftImages: List<ImageData>?,
    val infoContainer: TopContainer?,
    val subTitleLineCount: Int = Int.MIN_VALUE,
    val ratingSize: String = RATING_DIMEN_TYPES.DEFAULT_RATING_SIZE,
    val maxContainerHeight: Int = Int.MIN_VALUE,
    val titleLineCount: Int = 0,
    val topInfoContainer: TopContainer? = null,
    val overlayContainer: V2ImageTextSnippetType16OverlayContainerData? = null,
    @get:JvmName("heightValue") val height: Int = Int.MIN_VALUE,
    val noOfItemsPerScreen: Float? = null,
    val restaurantPayload: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(),
    SnippetItem,
    AnimatableItem,
    HeightProvider,
    SpanConfigAware,
    ClickableCard,
    TextProvider,
    SelectableIndexHolder,
    ToggleButtonProvider {

    // HeightProvider reads the "height" field; Int.MIN_VALUE means none was set.
    override fun getHeight(): Int = height
    // Filled from networkData.firstContainer in create. It is declared outside the constructor, so
    // equality and copy ignore it.
    var topContainer2: TopContainer? = null
    // The image shown before the card (its startOffset reaches out of the card); none unless set.
    var prefixImage: ResolvedImageData? = null
    // Filled from networkData.leftImage in create and kept unresolved as plain ImageData, unlike
    // the constructor's ResolvedImageData fields.
    var imageData2: ImageData? = null
    // Filled from networkData.bottomLeftTag in create.
    var gridItemData: TagSnippetData? = null
    // Begins at 0 for every instance; create does not set it, so any later selection change is
    // made by writing this property.
    override var selectedIndex: Int = 0

    // The text asked for by TextProvider is the rating size string, not any title or subtitle
    // text; it is RATING_DIMEN_TYPES.DEFAULT_RATING_SIZE unless another value was passed.
    override val text: String? get() = ratingSize

    // Returns rightToggleButton as it stands, so the result is null exactly when no right toggle
    // was given.
    override val toggleButton: ToggleButtonData?
        get() {
            if (rightToggleButton != null) {
                return rightToggleButton
            }
            return null
        }

    // Gives the same value as toggleButton, so both ToggleButtonProvider members always agree.
    override val primaryToggle: ToggleButtonData?
        get() = toggleButton

    companion object {
        /**
         * Builds a complete model from network data. Every nullable network image maps to null
         * rather than failing, and the network primaryToggle becomes rightToggleButton.
         */
        fun create(networkData: V2ImageTextSnippetDataType16): ZV2ImageTextSnippetDataType16 {
            val result = ZV2ImageTextSnippetDataType16(
                imageData = networkData.imageData?.let {
                    ResolvedImageData.create(
                        imageData = it,
                        midColor = R.color.sushi_white,
                    )
                },
                titleData = TextData.fromTextModel(24, networkData.titleData),
                subtitleData = TextData.fromTextModel(22, networkData.subtitleData, textColor = R.color.sushi_grey_700),
                multiTagData = networkData.tags,
                bottomContainer = ZV2ImageTextSnippetType16BottomContainerData
                    .create(networkData.bottomContainer),
                topContainer = ZV2ImageTextSnippetType16BottomContainerData
                    .create(networkData.topContainer),
                stepper = networkData.stepper,
                subtitle2 = TextData.fromTextModel(43, networkData.subtitle2),
                subtitle3 = TextData.fromTextModel(1, networkData.subtitle3),
                subtitle4 = TextData.fromTextModel(45, networkData.subtitle4, textColor = R.color.sushi_color_white),
                subtitle5 = TextData.fromTextModel(22, networkData.subtitle5, textColor = R.color.sushi_color_white),
                subtitle5ImageData =
                    networkData.subtitle5?.imageData?.let {
                        // The subtitle5 image comes from the nested imageData of subtitle5, so it
                        // is null when either subtitle5 or its image is absent; it is resolved
                        // without a mid color.
                        ResolvedImageData.create(it)
                    },
                actionItemData = networkData.actionItemData,
                subtitleImageData =
                    networkData.subtitleData
                        ?.imageData
                        ?.let {
                            // Taken from the subtitle's own nested image in the same way, so a
                            // subtitle without an image gives a null subtitleImageData.
                            ResolvedImageData.create(it)
                        },
                cornerRadius = networkData.cornerRadius,
                subTitleLineCount = networkData.subTitleExtraLineCount,
                verticalSubtitles = networkData.verticalSubtitles,
                rightToggleButton = networkData.primaryToggle,
                bottomRightTag = networkData.bottomRightTag,
                ratingData = networkData.ratingData,
                topLeftImages = networkData.topLeftImages,
                infoContainer = networkData.infoContainer,
                maxContainerHeight = networkData.maxContainerHeight,
                bottomLeftImage = networkData.bottomLeftImage,
                titleLineCount = networkData.titleLineCount,
                topInfoContainer = networkData.topInfoContainer,
                overlayContainer = networkData.overlayContainer,
                height = networkData.height,
                noOfItemsPerScreen = networkData.noOfItemsPerScreen,
                restaurantPayload = networkData.restaurantPayload,
                spanLayoutConfig = networkData.spanLayoutConfig,
            )
            // These values are not constructor parameters, so they are assigned on the already
            // built object before it is returned. The grid fields (isGridItem, row flags,
            // position, total) and sectionCount come across unchanged.
            result.visibleCards = networkData.visibleCards
            result.topContainer2 = networkData.firstContainer
            result.imageData2 = networkData.leftImage
            result.gridItemData = networkData.bottomLeftTag
            result.isGridItem = networkData.isGridItem
            result.isFirstRowItem = networkData.isFirstRowItem
            result.isLastRowItem = networkData.isLastRowItem
            result.gridItemPosition = networkData.gridItemPosition
            result.totalGridItems = networkData.totalGridItems
            result.sectionCount = networkData.sectionCount
            // Runs extractAndSaveBaseTrackingData on the result with the network data as the last
            // step, after all fields are set and before the object is handed back.
            result.extractAndSaveBaseTrackingData(networkData)
            return result
        }
    }
}
