package com.application.services.partner.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A blocking error screen sent by the server: image URL, title, subtitle and an action button.
 * An error without a title is not shown.
 */
@Parcelize
data class ErrorDisplayData(
    @SerializedName("image") @Expose val image: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
) : Parcelable
