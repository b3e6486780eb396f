/*
 * Serializable wrapper for one optional title text read from the JSON key title; a missing key
 * leaves it null.
 */
package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TextStripData(
    @SerializedName("title")
    @Expose
    val title: TextData2? = null
) : Serializable
