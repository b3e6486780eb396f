/*
 * Pairs an optional title with an optional ID, read from the JSON keys title and id, and exposes
 * both through the TitleProvider and Identifiable interfaces.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LoaderData(
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("id")
        override val id: String? = null
) : Serializable, TitleProvider, Identifiable
