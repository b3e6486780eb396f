/*
 * Holds a header snippet parsed by Gson from JSON: title and subtitle, background and top images,
 * a gradient, left and right images, and a separator gradient for each side, all null when their
 * key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Only title and subtitle are reachable through an interface, and every field is a val, so no
 * field can be reassigned after construction.
 */
data class HeaderSnippetDataType12(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    @SerializedName("gradient") @Expose val gradient: GradientColorData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
    @SerializedName("left_separator_gradient") @Expose val leftSeparatorGradient: GradientColorData? = null,
    @SerializedName("right_separator_gradient") @Expose val rightSeparatorGradient: GradientColorData? = null
) : BaseSnippetData(), SnippetItem, TitleSubtitleData
