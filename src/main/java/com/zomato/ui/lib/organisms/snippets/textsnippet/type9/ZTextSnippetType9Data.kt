package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * UI model bound by TextSnippetType9View: three texts and the rating snippet whose stars the user
 * can change; the view writes the chosen rating into clickAction's review data.
 */
data class ZTextSnippetType9Data(
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val subtitle2Data: ZTextData?,
    val ratingSnippet: RatingSnippetItemData?,
    val clickAction: ActionItemData?
) : SnippetItem {

    companion object {
        /**
         * Maps the Gson model field by field, in the text styles of the type 7 model.
         */
        fun fromNetworkData(networkData: TextSnippetType9Data) = ZTextSnippetType9Data(
            titleData = ZTextData.fromTextModel(25, networkData.titleData),
            subtitle1Data = ZTextData.fromTextModel(23, networkData.subtitle1Data),
            subtitle2Data = ZTextData.fromTextModel(13, networkData.subtitle2Data),
            ratingSnippet = networkData.rating,
            clickAction = networkData.clickAction
        )
    }
}
