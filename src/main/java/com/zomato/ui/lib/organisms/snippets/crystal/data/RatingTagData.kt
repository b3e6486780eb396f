/*
 * Models one selectable rating tag, built from JSON id and title.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * isSelected and rating have no Expose, so an Expose-only Gson ignores them, and isSelected starts
 * false, not null.
 */
data class RatingTagData(
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    val isSelected:Boolean?=false,
    val rating:Int?=null
) : SnippetItem
