/*
 * Holds a tag item in the form the view binds, with text, image and colors wrapped in resolver
 * types in place of the raw network models. fromNetworkData converts the parsed
 * TagLayoutItemDataType2 into this form. It copies the click action and span config as they are
 * and pulls tracking data from the same source.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class ZTagLayoutItemDataType2(
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val imageData: ResolvedImageData? = null,
    val actionItemData: ActionItemData? = null,
    val borderColorData: ColorResolver? = null,
    val bgColorData: ColorResolver? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseTrackingData(), SnippetItem, SpanConfigAware, AnimatableItem {

    companion object {
        /**
         * The title is built with 14 and the subtitle with 12 passed to fromTextModel. The apply
         * block runs after construction, so tracking fields extracted from networkData are saved
         * on the new object before it is returned.
         */
        fun fromNetworkData(networkData: TagLayoutItemDataType2): ZTagLayoutItemDataType2 {
            return ZTagLayoutItemDataType2(
                titleData = TextData3.factory.fromTextModel(14, networkData.titleData),
                subtitleData = TextData3.factory.fromTextModel(12, networkData.subtitleData),
                imageData = ResolvedImageData.create(networkData.imageData),
                borderColorData = ColorResolver.create(networkData.borderColorData),
                bgColorData = ColorResolver.create(networkData.bgColorData),
                actionItemData = networkData.actionItemData,
                spanLayoutConfig = networkData.spanLayoutConfig
            ).apply { extractAndSaveBaseTrackingData(networkData) }
        }
    }
}
