/*
 * Serializable model that Gson maps from JSON for an expanded-state header: title and subtitle
 * text, a background image or color, an embedded snippet, and an icon background color.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a payload that leaves out any key still maps,
 * and callers must null-check each field.
 */
data class TrExpandedStateHeaderData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("snippet") @Expose val snippetData: SnippetResponseData? = null,
    @SerializedName("icon_bg_color") @Expose val iconBgColor: ColorData? = null
) : Serializable
