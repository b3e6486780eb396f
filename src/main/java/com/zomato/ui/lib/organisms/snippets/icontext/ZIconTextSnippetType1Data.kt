/*
 * Data model bound by IconTextViewRendererType1: the left icon, title and first subtitle map from
 * JSON keys, while bgColor and the two radii override properties of the implemented interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

/**
 * The two display flags are nullable but default to true, so null differs from the default; the
 * styling fields carry no Gson annotations.
 */
data class ZIconTextSnippetType1Data(
        @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
        override var bgColor: ColorData? = null,
        override var topRadius: Float? = null,
        override var bottomRadius: Float? = null,
        val shouldHaveMinHeight: Boolean? = true,
        val shouldShowDashedUnderline: Boolean? = true

) : SnippetItem, BackgroundColorProvider, Measurable {

}
