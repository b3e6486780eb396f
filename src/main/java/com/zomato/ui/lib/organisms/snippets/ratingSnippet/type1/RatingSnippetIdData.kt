/*
 * Supplies an Identifiable whose id is the post id passed in.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.zomato.ui.atomiclib.data.interfaces.Identifiable

class RatingSnippetIdData(
        index: Int,
        private val postId: String?
) : Identifiable {

    override val id: String?
        get() = postId
}
