/*
 * A serializable rating tag linked to its question through questionID, with selected and mandatory
 * flags.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.TagSnippetData
import java.io.Serializable

data class RatingTagsData constructor(
        val id: Int,
        val tag: TagSnippetData,
        val questionID: Int,
        val selected: Boolean,
        val mandatory: Boolean
) : Serializable
