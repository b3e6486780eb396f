/*
 * Defines the display model for a type-65 image-text snippet, split into media, top, middle and
 * bottom containers, and builds it from the network model. fromNetworkData copies each network
 * section into its matching container. Raw text models become styled text, each with a fixed style
 * number, a default colour and sometimes a line limit. Some network objects are changed in place
 * rather than copied: image tag items may be marked to fold at start, and missing bottom button
 * type and size are filled in. The result also takes tracking data and visibleCards from the
 * network model after construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData3 as TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import java.io.Serializable

/**
 * Every container is nullable, but fromNetworkData always sets all four, even when the network
 * sections are absent.
 */
data class ZV2ImageTextSnippetType65Data(
    val id: String? = null,
    val mediaContainer: MediaContainer? = null,
    val topContainer: TopContainer? = null,
    val middleContainer: MiddleContainer? = null,
    val bottomContainer: BottomContainer? = null,
    override var clickAction: ActionItemData? = null,
) : BaseSnippetData(),
    AnimatableItem,
    SnippetItem,
    BorderHolder {

    companion object {
        /**
         * Missing network sections still produce containers whose fields are null, so the view
         * gets empty containers rather than null ones.
         */
        fun fromNetworkData(networkData: V2ImageTextSnippetType65Data): ZV2ImageTextSnippetType65Data {
            val imageData = networkData.mediaContainer?.imageData
            val imageTagBottomContainer = networkData.mediaContainer?.imageTagBottomContainer
            // A null orientation also takes the folding branch, because only the exact name
            // HORIZONTAL skips it.
            if (imageTagBottomContainer != null) {
                // Items fold at start unless the container is laid out horizontally
                if (imageTagBottomContainer.orientation?.name != "HORIZONTAL") {
                    // These are the same item objects later held by the media container, so the
                    // flag reaches the view through it.
                    imageTagBottomContainer.items?.forEach {
                        it.shouldFoldAtStart = true
                    }
                }
            }

            // Only image data and tags are copied here; no other media fields are read from the
            // network model.
            val zv2MediaContainer =
                MediaContainer(
                    imageData = imageData,
                    imageTagBottomContainer = imageTagBottomContainer,
                    topTrailingTag = networkData.mediaContainer?.topTrailingTag,
                    bottomTrailingTag = networkData.mediaContainer?.bottomTrailingTag,
                    topLeadingTag = networkData.mediaContainer?.topLeadingTag,
                    bottomLeftTag = networkData.mediaContainer?.bottomLeftTag,
                    bottomTag = networkData.mediaContainer?.bottomTag,
                )

            // The title is limited to one line. titleMinLines is not set here, so it keeps its
            // default of 1.
            val zTopContainer = TopContainer(
                titleData = TextData.fromTextModel(
                    31,
                    networkData.topContainer?.titleData,
                    defaultColorId = R.color.sushi_grey_600,
                    maxLines = 1
                ),
                ratingSnippetItemData = networkData.topContainer?.ratingSnippets,
                button = networkData.topContainer?.buttonData
            )

            // Missing infoItems give an empty list, never null. For example, two network items
            // give two InfoItemData in the same order.
            val infoItems = ArrayList<InfoItemData>()

            networkData.middleContainer?.infoItems?.forEach { infoItem ->
                infoItems.add(
                    InfoItemData(
                        leadingImage = ResolvedImageData.create(
                            infoItem.leadingImage
                        ),
                        titleData = TextData.fromTextModel(
                            43,
                            infoItem.titleData,
                            defaultColorId = R.color.sushi_grey_900,
                            maxLines = 1
                        ),
                        subtitle1Data = TextData.fromTextModel(
                            21,
                            infoItem.subtitle1Data,
                            defaultColorId = R.color.sushi_grey_500,
                            maxLines = 1
                        ),
                        subtitle2Data = TextData.fromTextModel(
                            22,
                            infoItem.subtitle2Data,
                            defaultColorId = R.color.sushi_grey_900
                        ),
                        subtitle3Data = TextData.fromTextModel(
                            21,
                            infoItem.subtitle3Data,
                            defaultColorId = R.color.sushi_grey_500
                        )
                    )
                )
            }

            val maxContainerHeight = networkData.middleContainer?.maxContainerHeight

            val zMiddleContainer = MiddleContainer(
                infoItems = infoItems,
                maxContainerHeight = maxContainerHeight
            )

            // This is the network object itself, so the defaults below are written onto it. For
            // example, type null and size "large" become "solid" and "large".
            val bottomButton = networkData.bottomContainer?.endButtonData
            if (bottomButton != null) {
                bottomButton.type = bottomButton.type ?: "solid"
                bottomButton.size = bottomButton.size ?: "medium"
            }

            // The title colour comes from a theme attribute, while the subtitles use fixed colour
            // resources.
            val zBottomContainer = BottomContainer(
                titleData = TextData.fromTextModel(
                    36,
                    networkData.bottomContainer?.titleData,
                    defaultColorAttr = R.attr.color_text_default
                ),
                subtitle1Data = TextData.fromTextModel(
                    22,
                    networkData.bottomContainer?.subtitle1Data,
                    defaultColorId = R.color.sushi_blue_500
                ),
                subtitle2Data = TextData.fromTextModel(
                    24,
                    networkData.bottomContainer?.subtitle2Data,
                    defaultColorId = R.color.sushi_grey_500
                ),
                endButtonData = bottomButton
            )

            return ZV2ImageTextSnippetType65Data(
                id = networkData.id,
                clickAction = networkData.clickAction,
                mediaContainer = zv2MediaContainer,
                topContainer = zTopContainer,
                middleContainer = zMiddleContainer,
                bottomContainer = zBottomContainer
            ).apply {
                // These values are not constructor parameters, so they are set on the new instance
                // inside apply.
                extractAndSaveBaseTrackingData(networkData)
                visibleCards = networkData.visibleCards
                middleContainer?.maxContainerHeight = maxContainerHeight
            }
        }
    }

    /**
     * This is one row of the middle container. Every text field is already styled, with a style
     * number and a default colour.
     */
    data class InfoItemData(
        val leadingImage: ResolvedImageData? = null,
        val titleData: TextData? = null,
        val subtitle1Data: TextData? = null,
        val subtitle2Data: TextData? = null,
        val subtitle3Data: TextData? = null
    ) : Serializable

    /**
     * maxContainerHeight is mutable and passes through unchanged from the network middle
     * container.
     */
    data class MiddleContainer(
        val infoItems: List<InfoItemData>? = null,
        var maxContainerHeight: Int? = null
    ) : Serializable

    data class BottomContainer(
        val titleData: TextData? = null,
        val subtitle1Data: TextData? = null,
        val subtitle2Data: TextData? = null,
        val endButtonData: ButtonData? = null
    ) : Serializable

    /**
     * ratingSnippetItemData and button are taken as-is from the network model, with no defaults
     * applied.
     */
    data class TopContainer(
        val titleData: TextData? = null,
        val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
        val button: ButtonData? = null,
        val titleMinLines: Int = 1
    ) : Serializable

    /**
     * The four tag fields without defaults must be passed explicitly, even when null.
     */
    data class MediaContainer(
        val imageData: ImageData? = null,
        val imageTagBottomContainer: ImageTagBottomContainer? = null,
        val topTrailingTag: TagSnippetData?,
        val bottomTrailingTag: TagSnippetData?,
        val topLeadingTag: TagSnippetData?,
        val bottomLeftTag: TagSnippetData?,
        val bottomTag: TagSnippetData? = null
    ) : Serializable {
        // The view's names: the bottom right tag is the bottom trailing one, and the bottom
        // container is the image tag bottom container.
        val bottomRightTag: TagSnippetData? get() = bottomTrailingTag
        val bottomContainer: ImageTagBottomContainer? get() = imageTagBottomContainer
    }
}
