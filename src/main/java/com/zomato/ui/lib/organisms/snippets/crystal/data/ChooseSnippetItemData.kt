/*
 * One choice in a choose-one snippet, parsed by Gson, with a group identifier, texts, a click
 * action, an id and a checked flag.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Only groupIdentifer and isChecked are var, so only they can be reassigned after parsing; as
 * data-class properties they still take part in equals and hashCode.
 */
data class ChooseSnippetItemData(@Expose @SerializedName("group_identifier") private var groupIdentifer: String? = null,
                                 @Expose @SerializedName("title") private val titleData: TextData2? = null,
                                 @Expose @SerializedName("subtitle") private val subtitleData: TextData2? = null,
                                 @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null,
                                 @Expose @SerializedName("id") private val id: String? = null,
                                 @Expose @SerializedName("is_checked") private var isChecked: Boolean? = null) : SnippetItem
