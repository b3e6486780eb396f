/*
 * Holds everything RatingSnippetType1View binds. Every field is optional and defaults to null, and
 * the type also serves as tracking data, a list item and an id source.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2 as AnimationDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.HasTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class ZRatingSnippetType1Data(
    val zTitleData: ZTextData? = null,
    val zTitle1Data: ZTextData? = null,
    val borderColor : ColorData? = null,
    val snippetBgColor : ColorData? = null,
    override var bgColor : ColorData? = null,
    val topRightIcon: IconData? = null,
    val ratingSnippet: RatingSnippetItemData? = null,
    val overlayAnimation : AnimationDataProvider? = null,
    val bottomButton : ButtonData? = null,
    val ratingData: TagSnippetData? = null,
    val subtitleData: ZTextData? = null,
    override val id: String? = null,
    val clickActionData: ActionItemData? = null
) : BaseTrackingData(), SnippetItem, BackgroundColorProvider, AnimatableItem, HasTextData, Identifiable {
    override val textData: ZTextData? get() {
        throw NullPointerException()
    }
}
