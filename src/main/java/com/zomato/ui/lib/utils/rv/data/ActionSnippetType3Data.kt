/*
 * Pairs a title with a group of buttons, both read from JSON, and fulfils TitleProvider through
 * the overridden titleData.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ActionSnippetType3Data(
    @SerializedName("button_data")
    @Expose
    val buttonItems: ButtonItems? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    val layoutConfigData: LayoutConfigData? = null

): BaseSnippetData(), SnippetItem, TitleProvider
