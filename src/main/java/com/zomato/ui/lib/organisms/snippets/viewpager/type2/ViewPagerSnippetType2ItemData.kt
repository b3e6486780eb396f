/*
 * Models one item inside a tab: a header, a title, up to three subtitle lines, a button, a notice
 * and an identifier, each read from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * The JSON keys are offset from the property names: "subtitle" fills subtitle1, "subtitle1" fills
 * subtitle2, "subtitle2" fills subtitle3, and id is read from the "type" key.
 */
data class ViewPagerSnippetType2ItemData(
    @SerializedName("header") @Expose val header: TextData2? = null,
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("subtitle") @Expose val subtitle1: TextData2? = null,
    @SerializedName("subtitle1") @Expose val subtitle2: TextData2? = null,
    @SerializedName("subtitle2") @Expose val subtitle3: TextData2? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("type") @Expose val id: String? = null,
    @SerializedName("notice") @Expose val notice: TextData2? = null
) : SnippetItem, Serializable
