/*
 * Describes an autosuggest card with a title, a should_wrap flag and a list of action buttons, all
 * read from JSON keys. Span layout and background color carry no JSON annotations and are mutable
 * vars. The buttons getter hands the action buttons to ButtonsProvider callers.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.rescards.ButtonsProvider

/**
 * Besides extending BaseSnippetData, it implements the snippet, animation, background, span, title
 * and button interfaces plus AutoSuggestData.TypeData.CardType, so one instance can fill each of
 * these roles.
 */
data class AutoSuggestActionButtonCard(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("should_wrap")
    val shouldWrap: Boolean? = null,
    @Expose
    @SerializedName("action_buttons")
    val actionButtons: List<ButtonData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider, SpanConfigAware,
    TitleProvider, ButtonsProvider, AutoSuggestData.TypeData.CardType {
    /**
     * Delegates to actionButtons, so both names return the same list, or null when the JSON has no
     * action_buttons.
     */
    override val buttons: List<ButtonData>?
        get() = actionButtons
}
