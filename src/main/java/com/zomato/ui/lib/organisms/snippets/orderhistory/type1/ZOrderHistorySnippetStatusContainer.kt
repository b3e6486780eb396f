/*
 * Counterpart of OrderHistorySnippetStatusContainer without Gson keys. It swaps the TextData2
 * title and ImageData2 image for TextData3 and ResolvedImageData, and keeps the button, rating and
 * colour types.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

data class ZOrderHistorySnippetStatusContainer(
    val bottomTitle: TextData3? = null,
    val imageData: ResolvedImageData? = null,
    val rightButton: ButtonData? = null,
    val ratingSnippetData: RatingSnippetItemData? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null
) : Serializable {

    companion object
}
