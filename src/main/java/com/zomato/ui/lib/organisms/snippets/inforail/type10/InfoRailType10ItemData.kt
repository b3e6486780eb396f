/*
 * Pairs a header with its child content for one entry of a type-10 rail; the header is private
 * while data is public, and the class is both an animatable item and a snippet item.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class InfoRailType10ItemData(
    @Expose @SerializedName("header") private val header: InfoRailType10HeaderData?,
    @Expose @SerializedName("data") val data: InfoRailType10ChildItem?) : BaseSnippetData(), AnimatableItem, SnippetItem {

}
