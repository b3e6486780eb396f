/*
 * Describes a text snippet with a title, a subtitle, a left and a right title/subtitle pair, and a
 * click action, each parsed by Gson from the JSON key named in its @SerializedName.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable

/**
 * All seven properties are nullable with null defaults, so any subset of keys may be absent. The
 * class implements SnippetItem and Highlightable without overriding any member here.
 */
data class TextSnippetType2Data(
    @SerializedName("title") @Expose  val titleData: TextData2? = null,
    @SerializedName("left_title") @Expose  val leftTitle: TextData2? = null,
    @SerializedName("left_subtitle") @Expose  val leftSubtitle: TextData2? = null,
    @SerializedName("subtitle1") @Expose  val subtitle1: TextData2? = null,
    @SerializedName("right_title") @Expose  val rightTitle: TextData2? = null,
    @SerializedName("right_subtitle") @Expose  val rightSubtitle: TextData2? = null,
    @SerializedName("click_action") @Expose  val actionItemData: ActionItemData? = null
): SnippetItem, Highlightable
