/*
 * Holds an image-text snippet's image, texts, top tag, deeplink and arrow flag, read by Gson under
 * the serialized names and passed between Android components as a Parcelable; every field may be
 * null.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ImageTextSnippetType1Model(
    @SerializedName("image") @Expose val image: ImageConfig?,
    @SerializedName("title") @Expose val title: TextConfig?,
    @SerializedName("subtitle") @Expose val subtitle: TextConfig?,
    @SerializedName("top_tag") @Expose val topTag: ZMTextConfig?,
    @SerializedName("action_text") @Expose val actionText: TextConfig?,
    @SerializedName("deeplink") @Expose val deeplink: String?,
    @SerializedName("is_arrow_visible") @Expose val isArrowVisible: Boolean?
) : Parcelable
