/*
 * Holds the parsed payload for a type 20 text snippet: a title, a right title, a background
 * colour, a list of rows and click actions. When the view is bound it reads title, rightTitle and
 * horizontalItems. Each row item supplies the titleData and subtitleData shown side by side. The
 * renderer matches on this class to pick the view.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19Item

data class TextSnippetType20Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("right_title") @Expose val rightTitle: TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("horizontal_items") @Expose val horizontalItems: List<TextSnippetType19Item>? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), SnippetItem, BackgroundColorProvider
