/*
 * Gson builds this class with RatingItemJsonDeserializer rather than reflection, which fills
 * ratingType and ratingData.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(RatingItemJsonDeserializer::class)
data class RatingSnippetItemData(
        val ratingType: String? = null,

        val ratingData: Any? = null,

        ) : Serializable {

    companion object {}
}
