/*
 * Groups image tiles under an optional title, with a SnippetItemConfig for the group; the "items"
 * key fills imageItems.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Unlike the tile and snippet classes, it does not extend BaseSnippetConfig.
 */
@Parcelize
class ImageGridSnippetType1ItemData(
    @SerializedName("title") @Expose
    val title: ZMTextConfig? = null,
    @SerializedName("items") @Expose
    val imageItems: List<ImageGridSnippetType1ImageItemData?>? = null,
    @SerializedName("config") @Expose
    val snippetItemConfig: SnippetItemConfig? = null
) : Parcelable
