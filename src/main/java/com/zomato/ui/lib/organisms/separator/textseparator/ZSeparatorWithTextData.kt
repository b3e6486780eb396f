/*
 * Carries the separator configuration that Gson reads from the JSON key "separator", plus an
 * optional background color. The color is exposed through BackgroundColorProvider and can be
 * reassigned after creation.
 */
package com.zomato.ui.lib.organisms.separator.textseparator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ZSeparatorWithTextData(
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator?,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider
