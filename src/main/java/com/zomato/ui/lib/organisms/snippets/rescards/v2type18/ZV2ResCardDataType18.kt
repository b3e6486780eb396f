/*
 * Holds all the data one type-18 restaurant card can carry: title, image, ratings, tabs, snippet
 * lists, separators and bottom containers. It also exposes the id, rank and click actions declared
 * by its parent types, and serves ratingSize as its text.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.TextProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabData

/**
 * Every property has a default, so the card can be built from any subset of fields. Only
 * ratingSize is non-null, falling back to DEFAULT_RATING_SIZE. Because this is a data class,
 * equals, hashCode and copy cover every constructor property. That includes rankValue, the one
 * var, so changing it after construction changes equality and the hash.
 */
data class ZV2ResCardDataType18(
        override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
        val title: TextData? = null,
        val image: ImageData? = null,
        val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
        val bottomContainer: BottomContainerData? = null,
        val cornerRadius: Int? = null,
        val bgColor: ColorData? = null,
        val snippetResultObjectMap: List<V2ResCardDataType18.SnippetResultObjectMap>?= null,
        val currentSnippets: List<SnippetItem>? = null,
        val tabData: List<ZV2ResCard18TabData>?= null,
        val initialSnippets: List<SnippetItem>?= null,
        val snippetsLayoutData: LayoutData?=null,
        val ratingSize: String = RATING_DIMEN_TYPES.DEFAULT_RATING_SIZE,
        override val id: String? = null,
        val topTagData: TagSnippetData? = null,
        val headerSeparator: SnippetConfigSeparatorType? = null,
        val bottomSeparator: SnippetConfigSeparatorType? = null,
        val bottomInfoContainer: V2ResCardDataType18.BottomInfoContainerData? = null,
        override var rankValue: Int? = null,
        override val clickAction: ActionItemData? = null,
        override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem, ClickableCard, Identifiable, TextProvider {

    /**
     * Kotlin only allows companion extension functions on a class that declares a companion
     * object, so this empty one gives other code a place to attach them.
     */
    companion object {}

    /**
     * TextProvider's text is backed by ratingSize, not by title. It therefore returns the rating
     * size string and, although typed as nullable, is never null.
     */
    override val text: String? get() {
        return ratingSize
    }
}
