/*
 * Holds the display data for one video showcase snippet and fills it from RatingVideoSnippetData.
 * populateFrom reassigns every var constructor field from the network object, so it replaces any
 * earlier values rather than merging with them. secondaryClickActions is a val and keeps its
 * constructed value.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.RatingVideoSnippetData

class ZVideoShowcaseSnippetData(
        var title: TextData3? = null,
        var subtitle1: TextData3? = null,
        var leftImage: ImageData2? = null,
        var image: ResolvedImageData? = null,
        var media: VideoShowcaseData? = null,
        var id: String? = null,
        var ratingSnippetItems: MutableList<RatingSnippetItemData>? = null,
        override var clickAction: ActionItemData? = null,
        var topTag: TagSnippetData? = null,
        override var verticalSubtitles: MutableList<VerticalSubtitleListingData>? = null,
        override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem, RvDataMarker, ClickableCard {
    /**
     * Always true, so click tracking is turned off for this snippet.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    fun populateFrom(networkData: RatingVideoSnippetData) {
        // The title is limited to two lines, and the subtitle is given the grey 800 colour
        // resource as its default.
        title = TextData3.fromTextModel(36, networkData.title, maxLines = 2)
        subtitle1 = TextData3.fromTextModel(
                23,
                networkData.subtitle1,
                defaultColor = R.color.sushi_grey_800
        )
        leftImage = networkData.extractLeftImage()
        image = ResolvedImageData.create(networkData.image, midColor = R.color.color_transparent) // colour res (as the other callers)

        // Base video fields are copied from the network media first, and then autoPlay and
        // aspectRatio are overwritten, so network values for those two never survive. The 9f makes
        // the division floating point: 16 / 9f is about 1.78, where 16 / 9 would be the integer 1.
        media = VideoShowcaseData().apply {
            BaseVideoData.copyFromNetwork(this, networkData.media)
            autoPlay = false
            aspectRatio = 16 / 9f
        }

        // The list is copied into this snippet's mutable list.
        ratingSnippetItems = networkData.ratingSnippets?.toMutableList()

        clickAction = networkData.clickAction
        // Copied in the same way as the rating items, and a null network list leaves this null.
        verticalSubtitles = networkData.verticalSubtitles?.toMutableList()

        extractAndSaveBaseTrackingData(networkData)

        id = networkData.id
        topTag = networkData.topTag
        contentDescription = networkData.contentDescription
    }
}
