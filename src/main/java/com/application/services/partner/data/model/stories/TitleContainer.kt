package com.application.services.partner.data.model.stories

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A title with its subtitle, as the snapshot snippets show each of their cells. */
@Parcelize
data class TitleContainer(
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
) : Parcelable
