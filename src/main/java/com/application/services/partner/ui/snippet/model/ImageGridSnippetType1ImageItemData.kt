/*
 * Holds one image tile of the grid as Gson reads it: a main image with an optional overlay, up to
 * three text lines (title, subtitle, subtitle1), an image tag text and an outline gradient. The
 * gradient is a private list of ColorConfig entries that may themselves be null.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All fields default to null, so keys missing from the JSON leave them unset.
 */
@Parcelize
class ImageGridSnippetType1ImageItemData(
    @SerializedName("image") @Expose
    val image: ZMImageConfig? = null,
    @SerializedName("overlay_image") @Expose
    val overlayImage: ZMImageConfig? = null,
    @SerializedName("title") @Expose
    val title: ZMTextConfig? = null,
    @SerializedName("subtitle") @Expose
    val subtitle: ZMTextConfig? = null,
    @SerializedName("subtitle1") @Expose
    val subtitle1: ZMTextConfig? = null,
    @SerializedName("outline_gradient") @Expose
    private val outlineGradient: List<ColorConfig?>? = null,
    @SerializedName("image_tag_text") @Expose
    val imageTagText: ZMTextConfig? = null
) : BaseSnippetConfig(), Parcelable
