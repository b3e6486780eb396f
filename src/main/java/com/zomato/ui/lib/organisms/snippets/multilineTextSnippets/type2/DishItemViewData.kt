/*
 * A single dish entry whose title Gson reads from the JSON key "title" and exposes through
 * TitleProvider. It is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class DishItemViewData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null
) : TitleProvider, Serializable
