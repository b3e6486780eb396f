/*
 * Gson model for a dialog payload: a list of snippets, an optional sticky footer, a background
 * colour, a height ratio, side padding and whether a tap dismisses it. It is Serializable, so it
 * can be put in an Intent or Bundle.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class GenericDialogData (
    @Expose
    @SerializedName("snippets")
    val items: List<SnippetResponseData>? = null,

    @Expose
    @SerializedName("should_dismiss_on_tap")
    val cancellableOnOutsideTouch: Boolean? = false,

    @Expose
    @SerializedName("footer")
    val footer: BottomStickySnippetData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("height_ratio")
    val dialogHeightRatio: Float? = null,

    @Expose
    @SerializedName("side_padding")
    val sidePadding: Int? = null
): BaseTrackingData(), Serializable
