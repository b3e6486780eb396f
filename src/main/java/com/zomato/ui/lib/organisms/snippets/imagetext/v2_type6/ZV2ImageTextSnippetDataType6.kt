/*
 * Defines the view-ready form of the type 6 snippet and the converter that builds it from the
 * network model. fromNetwork resolves both images, wraps each text in TextData3 and then copies
 * the base tracking data across. The result also carries spacing and the right-container flag,
 * which V2ImageTextSnippetView reads when binding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ZV2ImageTextSnippetDataType6(
    val bgImageData: ResolvedImageData? = null,
    val topImageData: ResolvedImageData? = null,
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val subtitle2Data: TextData3? = null,
    val subtitle3Data: TextData3? = null,
    val subtitle4Data: TextData3? = null,
    val actionItemData: ActionItemData? = null,
    val spacingConfiguration: Spacing? = null,
    val hideRightContainer: Boolean = false
) : BaseTrackingData(), SnippetItem, SpacingWrapper {

    /**
     * Supplies spacing to SpacingWrapper consumers; this is null unless spacingConfiguration was
     * passed in.
     */
    override fun getSpacingData() = spacingConfiguration

    companion object NetworkDataConverter {
        /**
         * Keys map by position: "image" becomes the background image and "image2" the top image,
         * and only the title gets an explicit color.
         */
        fun fromNetwork(networkData: V2ImageTextSnippetDataType6): ZV2ImageTextSnippetDataType6 {
            // spacingConfiguration and hideRightContainer are not set here, so converted items get
            // null spacing and a visible right container.
            return ZV2ImageTextSnippetDataType6(
                bgImageData  = ResolvedImageData.create(networkData.imageData),
                topImageData = ResolvedImageData.create(networkData.image2Data, midColor = R.color.color_transparent, endAlpha = 5),
                titleData    = TextData3.fromTextModel(24, networkData.titleData, color = R.color.sushi_white),
                subtitleData = TextData3.fromTextModel(24, networkData.subtitleData),
                subtitle2Data = TextData3.fromTextModel(39, networkData.subtitle2),
                subtitle3Data = TextData3.fromTextModel(24, networkData.subtitle3Data),
                subtitle4Data = TextData3.fromTextModel(12, networkData.subtitle4Data),
                actionItemData = networkData.actionItemData,
            ).also { it.extractAndSaveBaseTrackingData(networkData) }
        }
    }
}
