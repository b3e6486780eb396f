/*
 * Gson model wrapping one optional modal header title, kept private, with a null default.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ModalHeader (
    @SerializedName("title")
    @Expose
    private val title: TextData2? = null
) : Serializable
