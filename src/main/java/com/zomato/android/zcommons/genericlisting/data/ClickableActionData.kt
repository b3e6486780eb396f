package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Action data naming the document a tap acts on (the listing deletes the document with this id).
 */
data class ClickableActionData(
    @Expose @SerializedName("id") val id: String? = null
) : Serializable
