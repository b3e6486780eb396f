/*
 * Describes one histogram row that Gson reads from JSON: an optional title, an optional subtitle
 * and an optional progress bar. HistogramSnippetType1View draws it and hides the bar when
 * progress_bar is absent.
 */
package com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextModel
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a row that lacks any key still deserializes.
 */
data class HistogramSnippetType1Data(
    @SerializedName("title") @Expose val titleData: TextModel? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextModel? = null,
    @SerializedName("progress_bar") @Expose val progressBarData: ProgressData? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, Serializable {
    /**
     * The progress value is used as given. progress_colors may hold null entries, which the view
     * drops.
     */
    data class ProgressData(
        @SerializedName("progress") @Expose val progress: Int? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("progress_colors") @Expose val progressColors: List<ColorData?>? = null
    ) : Serializable
}
