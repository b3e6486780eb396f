/*
 * Holds the snippet as Gson maps it from JSON: the keys title, items, bg_color and
 * bottom_container fill the matching properties, and each is left null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Only bgColor is public, exposed through BackgroundColorProvider as a var that can be reassigned
 * after parsing. The private values are visible only inside this class and in its generated
 * equals, hashCode and toString.
 */
data class MultilineTextSnippetDataType12(
    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName("items")
    private val items: List<MultilineType12ItemsData>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("bottom_container")
    private var bottomContainerData: MultilineType12BottomContainerData? = null,

    ) : BaseSnippetData(), SnippetItem, BackgroundColorProvider
